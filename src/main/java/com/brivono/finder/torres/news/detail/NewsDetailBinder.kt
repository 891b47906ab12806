/*
 * Fills the detail header from a news item when kind is 0. It sets the title, the publish time and
 * the source, then shows the article in a web view, in a cover image, or hides the card. Any other
 * kind expects a ConstrainScope and positions it under a ConstrainedLayoutReference target.
 */
package com.brivono.finder.torres.news.detail

import android.webkit.WebView

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.util.hideView
import app.ui.util.showView

import coil.load

import com.global.localnews.db.News
import com.brivono.finder.torres.guide.LocaleManager

import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class NewsDetailBinder(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A null news item leaves the header untouched.
                val news = obj as News?
                if (news != null) {
                    val activity = target as NewsDetailActivity
                    activity.headerBinding.titleText.text = news.title
                    val timeText = activity.headerBinding.subtitle
                    val date = Date(news.publishTime)
                    // This is now minus publishTime in milliseconds. A publish time in the future
                    // gives a negative value, which is clamped to zero hours below.
                    val elapsed = Calendar.getInstance().time.time - date.time
                    // toHours truncates, so 90 minutes gives 1 hour, and 24 h 59 min still counts
                    // as 24, which stays in the relative branch.
                    var hours = TimeUnit.MILLISECONDS.toHours(elapsed).toInt()
                    if (hours < 0) {
                        hours = 0
                    }
                    // Within a day the time is shown relative to now, older news get a full date
                    val timeString: String = if (hours <= 24) {
                        // Zero hours means under one hour old and uses a single string. Otherwise
                        // a plural string gets the hour count both as quantity and as argument, so
                        // 5 hours passes 5 twice.
                        if (hours == 0) {
                            LocaleManager.mContext.resources.getString(2131952202)
                        } else {
                            LocaleManager.mContext.resources.getQuantityString(2131820547, hours, hours)
                        }
                    } else {
                        NewsDetailActivity.dateFormat.format(date)
                    }
                    timeText.text = timeString
                    val mediaName = news.source
                    // An empty source hides both the icon and the label. Otherwise the icon uses
                    // the same drawable as its placeholder and its error image.
                    if (mediaName.isEmpty()) {
                        activity.headerBinding.image.hideView()
                        activity.headerBinding.label.hideView()
                    } else {
                        activity.headerBinding.label.text = mediaName
                        activity.headerBinding.image.showView()
                        activity.headerBinding.image.load(news.sourceIcon) {
                            placeholder(2131231645)
                            error(2131231645)
                        }
                    }
                    val url = news.url
                    if (url.isNotEmpty()) {
                        val webView: WebView = activity.headerBinding.webView
                        val settings = webView.settings
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.useWideViewPort = true
                        settings.databaseEnabled = true
                        settings.allowFileAccess = false
                        settings.allowContentAccess = false
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        // Headers keep insertion order. The Referer header is sent only when the
                        // news item has a non-empty video referer.
                        val headers: MutableMap<String, String> = LinkedHashMap()
                        val referer = news.videoReferer
                        if (!referer.isNullOrEmpty()) {
                            headers["Referer"] = referer
                        }
                        // The interface and the client are attached before loadUrl, so they are in
                        // place for this load. The client restarts the loading timeout on each
                        // resource.
                        webView.addJavascriptInterface(NewsDetailActivity.JsInterface, "Android")
                        webView.webViewClient = NewsWebViewClient(activity)
                        webView.loadUrl(url, headers)
                        activity.headerBinding.webView.showView()
                        // The loading animation starts here. The timeout callback hides it once
                        // resources stop arriving for 1600 ms.
                        activity.headerBinding.lottieB.showView()
                        activity.headerBinding.lottieB.playAnimation()
                    } else {
                        val imageUrl = news.imgUrl
                        if (imageUrl.isNotEmpty()) {
                            // Image size comes as "width*height"; fall back to a fixed ratio if it can't be parsed
                            try {
                                // For "640*320" the ratio becomes "640:320". A missing part throws
                                // IndexOutOfBoundsException and a non-number throws
                                // NumberFormatException, and both land in the fallback.
                                val size = news.imgSize.split("*")
                                val width = size[0].toInt()
                                val height = size[1].toInt()
                                val coverImage = activity.headerBinding.lottieA
                                val params = coverImage.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = "$width:$height"
                                coverImage.layoutParams = params
                            } catch (e: Exception) {
                                val coverImage = activity.headerBinding.lottieA
                                val params = coverImage.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = "328:164"
                                coverImage.layoutParams = params
                            }
                            activity.headerBinding.lottieA.playAnimation()
                            val coverImage = activity.headerBinding.lottieA
                            coverImage.load(imageUrl) {
                                val imageReferer = news.imageReferer
                                // The image referer is added as a request header only when it is
                                // non-empty.
                                if (imageReferer.isNotEmpty()) {
                                    addHeader("Referer", imageReferer)
                                }
                                placeholder(2131232065)
                                error(2131232065)
                                listener(DownloadImageListener(activity, news))
                            }
                        } else {
                            // With neither a URL nor an image URL, the whole card is hidden.
                            activity.headerBinding.card.hideView()
                        }
                    }
                }
            }
            else -> {
                val scope = obj as ConstrainScope
                // Places the composable 59 dp under the target reference and centres it
                // horizontally in its parent.
                scope.top.linkTo((target as ConstrainedLayoutReference).bottom, margin = 59.dp)
                scope.centerHorizontallyTo(scope.parent)
            }
        }
    }
}
