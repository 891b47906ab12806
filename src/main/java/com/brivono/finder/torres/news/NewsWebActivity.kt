package com.brivono.finder.torres.news

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.view.animation.LinearInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.ads2.AdDialogFragment
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ads2.AdSessionGate
import com.global.localnews.db.News
import com.google.common.collect.f3_2
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.AlertCallback
import com.brivono.finder.torres.alert.AlertDismissAction
import app.binding.WebContentBinding
import newslist.AdState
import news.list.AppContextViewModel
import news.list.BaseNewsActivity
import app.ui.util.applyLightSystemBars
import app.ui.util.hideView

/**
 * An Activity that displays the web page of a news item.
 * Redirects are loaded in place; other links are opened in an external browser.
 *
 * Concept: Launch this activity via [startActivity] after putting a [News] object
 * into the Intent's extras under the key "extra_news_data".
 *
 * Example:
 * ```kotlin
 * val newsWebIntent = Intent(this, NewsWebActivity::class.java).apply {
 * putExtra("extra_news_data", newsItem)
 * }
 * startActivity(newsWebIntent)
 * ```
 */
class NewsWebActivity : BaseNewsActivity() {
        private lateinit var binding: WebContentBinding
        private var rotationAnimator: ObjectAnimator? = null

        /**
         * Performs cleanup when the activity is destroyed, specifically stopping the
         * loading animation if it's running.
         */
        override fun onDestroy() {
            super.onDestroy()
            this.rotationAnimator?.cancel()
            this.rotationAnimator = null
        }

        /**
         * Called when the user presses the back button, providing an opportunity
         * for a full-screen ad before leaving.
         */
        override fun onBackPressed() {
            // When this check fails, back does nothing at all: the activity neither finishes nor
            // shows an ad.
            if (f3_2.b().not()) {
                return
            }

            // When the gate allows a show, the ad flow handles leaving the page; otherwise the
            // activity finishes with RESULT_OK at once.
            if (AdSessionGate.tryConsumeShow()) {
                val adUnitId = "main_" + "news_details_full_return_page_standalone"
                val dialogFragment =
                    if (AdLoader2.isAdAllowed(adUnitId) && SystemInfo.i(this)) {
                        // The dialog appears only if the ad is allowed and the device check
                        // passes; otherwise the dismiss action gets null.
                        AdDialogFragment().apply { show(supportFragmentManager, "dialog") }
                    } else {
                        null
                    }
                AdManager.getInstance().showSplashAd(
                    this,
                    adUnitId,
                    AlertDismissAction(dialogFragment, 1),
                    AlertCallback(this, 3) as () -> Unit,
                )
            } else {
                finishWithResult()
            }
        }

        /**
         * Finishes the activity and sets the result to RESULT_OK.
         */
        fun finishWithResult() {
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }

        /**
         * Initializes the activity, sets up the content view with View Binding,
         * configures the WebView, and starts the loading animation.
         *
         * @param savedInstanceState The saved data of the activity.
         */
        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            binding = WebContentBinding.inflate(layoutInflater)
            applyLightSystemBars()

            setContentView(binding.root)
            val adState = AdState(this)
            binding.iconA.setOnClickListener(adState)

            startLoadingAnimation()
            binding.webView.webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // isRedirect exists only from API 24, so older versions fall back to the
                        // default handling.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // A redirect loads inside this WebView and updates the label, and
                            // returning true stops a second load of it.
                            if (request.isRedirect) {
                                binding.label.text = request.url.toString()
                                view.loadUrl(request.url.toString())
                            } else {
                                val url = request.url.toString()
                                val uri = Uri.parse(url)
                                val it = Intent(Intent.ACTION_VIEW, uri)
                                    .apply {
                                        // EXTRA_APPLICATION_ID lets the browser reuse one tab for
                                        // all links opened from this app.
                                        putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
                                    }
                                // When no app can open the link, the exception is caught and the
                                // tap does nothing.
                                try {
                                    startActivity(it)
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

            binding.webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView,
                        newProgress: Int,
                    ) {
                        super.onProgressChanged(view, newProgress)
                        // From 95% progress the page counts as loaded and the loading icon is
                        // hidden.
                        if (newProgress >= 95) {
                            rotationAnimator?.cancel()
                            binding.iconC.hideView()
                        }
                    }
                }

            // A wide viewport with overview mode fits the page width to the screen, and DOM
            // storage serves pages that use localStorage.
            binding.webView.settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            binding.webView.requestFocusFromTouch()

            ViewModelProvider(this)[AppContextViewModel::class.java]

            val intent = getIntent()
            // Without the extra, or with a null item, nothing loads and share gets no listener.
            if (!intent.hasExtra("extra_news_data")) {
                return
            }
            val newsItem: News? = intent.getParcelableExtra("extra_news_data")
            if (newsItem != null) {
                val url = newsItem.url

                binding.webView.loadUrl(url)

                binding.label.text = url

                binding.iconB.setOnClickListener(NewsShareListener(newsItem))
            }
        }

        /**
         * Starts the continuous rotation animation for the loading indicator icon.
         */
        fun startLoadingAnimation() {
            // Each call replaces this field, so onDestroy cancels only the latest animator.
            rotationAnimator =
                ObjectAnimator.ofFloat(binding.iconC, "rotation", 0f, 359f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    duration = 1500L
                    interpolator = LinearInterpolator()
                    start()
                }
        }
    }
