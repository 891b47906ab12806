/*
 * Observes detail-page data. Kind 0 receives the news list and ends a running load-more. Other
 * kinds receive a Boolean result that hides the loading animation.
 */
package com.brivono.finder.torres.news.detail

import app.ui.util.hideView

import com.scwang.smart.refresh.layout.constant.RefreshState

class NewsListObserver(private val activity: NewsDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val it = obj as List<*>?
                it?.let {
                    activity.adapter.setList(it as List<Any>)
                }
                with(activity) {
                    // This check runs even when the list is null, so a null list still ends a
                    // running load-more.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
            else -> {
                val it = obj as Boolean
                with(activity) {
                    binding.animation.hideView()
                    // A false result also hides the whole content layout. A true result leaves it
                    // visible.
                    if (!it) {
                        binding.constraintLayout.hideView()
                    }
                }
            }
        }
    }
}
