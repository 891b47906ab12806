/*
 * Forwards a load-more gesture to the view model with the current category and any followed media
 * list.
 */
package com.brivono.finder.torres.news.detail

class LoadMoreAction(private val activity: NewsDetailActivity) {
    fun loadMore(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        with(activity) {
            getViewModel().loadMore(getCategory(), intent.getStringArrayListExtra("follow_medias"))
        }
    }
}
