/*
 * Keeps link navigation inside the article web view and restarts the loading timeout on every
 * loaded resource. It also calls the activity's loadJs with the view each time.
 */
package com.brivono.finder.torres.news.detail

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class NewsWebViewClient(private val activity: NewsDetailActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        with(activity) {
            // Restart the timer that hides the loading view once resources stop loading
            handler.removeMessages(2000)
            handler.sendEmptyMessageDelayed(2000, 1600)
            view?.let {
                loadJs(it)
            }
        }
    }

    override fun shouldOverrideUrlLoading(wv: WebView?, url: String?): Boolean {
        if (url != null && isWebUrl(url)) {
            wv?.loadUrl(url)
        }
        // Returning true skips the default handling. Links with an http or https scheme load in
        // the same view, and links with any other scheme are dropped.
        return true
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }
}
