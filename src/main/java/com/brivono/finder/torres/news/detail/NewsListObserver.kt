package com.brivono.finder.torres.news.detail

import app.ui.util.hideView

import com.scwang.smart.refresh.layout.constant.RefreshState

class NewsListObserver(private val activity: NewsDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val it = obj as List<*>?
                it?.let {
                    activity.adapter.submitList(it)
                }
                with(activity) {
                    if (binding.smartRefreshLayout.state == RefreshState.Loading) {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }
            }
            else -> {
                val it = obj as Boolean
                with(activity) {
                    binding.lottieAdEmpty.hideView()
                    if (!it) {
                        binding.adLayout.hideView()
                    }
                }
            }
        }
    }
}
