package com.brivono.finder.torres.news.detail

class LoadMoreAction(private val activity: NewsDetailActivity) {
    fun loadMore(it: g8.d_2) {
        with(activity) {
            viewModel.loadMore(category, intent.getStringArrayListExtra("follow_medias"))
        }
    }
}
