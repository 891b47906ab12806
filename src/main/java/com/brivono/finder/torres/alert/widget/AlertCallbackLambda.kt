/*
 * One-argument callback that picks its action by caseIndex. It links a ConstrainScope's top to a
 * stored reference's bottom, posts ad-loading messages for a NewsDetailActivity, or loads the
 * stored URL string into the WebView it receives. It always returns Unit.
 */
package com.brivono.finder.torres.alert.widget

import android.webkit.WebView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.news.detail.NewsDetailActivity

class AlertCallbackLambda(val target: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when(caseIndex) {
            0 -> {
                (arg as ConstrainScope).top.linkTo((target as ConstrainedLayoutReference).bottom)
            }
            1 -> {
                val instance = target as NewsDetailActivity
                with(instance) {
                    adLoaders.size
                    adLoaders.size
                    val value = adLoaders.isEmpty()
                    // Message 4097 is sent whenever at least one ad loader exists.
                    if (!value) {
                        handler.sendEmptyMessage(4097)
                    }
                    // When no loader exists and page names remain past adShownCount, message 4098
                    // asks for another load. It never fires together with 4097.
                    if (adLoaders.size < 1 && adShownCount < adPageNames.size) {
                        handler.sendEmptyMessage(4098)
                    }
                }
            }
            else ->{
                // target must be the URL string, and the WebView arrives as the argument.
                val webview = arg as WebView
                webview.loadUrl(target as String)
            }
        }
        return Unit
    }

}
