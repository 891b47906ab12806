/*
 * Reports failed cover image downloads as an analytics event. Successful and cancelled requests
 * are ignored.
 */
package com.brivono.finder.torres.news.detail

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.global.localnews.db.News

import app.analytics.EventTracker

class DownloadImageListener(private val activity: NewsDetailActivity, private val news: News) :
        ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        val newsId = news.newsId
        with(activity) {
            val params = mutableMapOf<String, Any?>().apply {
                // The origin tag is picked in order: the news-list extra wins over the recall
                // flag, and anything else counts as other.
                if (intent.getBooleanExtra("extra_from_news_list", false)) {
                    put("from", "list")
                } else if (isFromRecall) {
                    put("from", "recall")
                } else {
                    put("from", "other")
                }
            }
            params["ic_url"] = request.data
            // Each request header gets its own key, so a header named Referer is stored as
            // request_h_Referer.
            request.headers.forEach {
                params["request_h_${it.first}"] = it.second
            }
            // The message is added only when the throwable has one. A null message leaves the key
            // out.
            result.throwable.message?.let { errorMsg ->
                params["error_msg"] = errorMsg
            }
            params["news_id"] = newsId
            EventTracker.sendEvent("event_download_image_fail", params, null)
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }

    override fun onCancel(request: ImageRequest) {

    }
}
