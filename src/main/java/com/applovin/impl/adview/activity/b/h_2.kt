/*
 * A click listener that performs one of four actions on the captured object b, selected by a. The
 * actions are delegating to a_2.k, closing a comment dialog, starting a news-list refresh from the
 * first page, or opening the "news_more_dialog" for the loaded news item.
 */
package com.applovin.impl.adview.activity.b

import android.os.Bundle
import android.view.View

import app.analytics.EventTracker
import com.brivono.finder.torres.dialog.LoadingDialogFragment
import com.brivono.finder.torres.dialog.NewsCommentDialog
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity

class h_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // a selects which click action this listener performs
        when (a) {
            0 -> a_2.k(b as a_2, v)
            1 -> (b as NewsCommentDialog).dismiss()
            2 -> {
                val model = (b as NewsListFragment).viewModel
                // A click during an ongoing refresh does nothing, so overlapping loads are
                // avoided. Resetting pageNumber to 0 makes the refresh start from the first page.
                if (!model.refreshing.get()) {
                    model.pageNumber.set(0)
                    model.refresh()
                }
            }
            else -> {
                val value = NewsDetailActivity.IntentFactory
                val newsDetailActivity: NewsDetailActivity = b as NewsDetailActivity
                val value2 = newsDetailActivity.getViewModel().newsLiveData.value
                // If the news is not loaded, or it has no id or url, the click does nothing and no
                // event is recorded.
                if (value2 == null || value2.newsId == null) return
                val newsId = value2.newsId
                val value3 = newsDetailActivity.getViewModel().newsLiveData.value
                if (value3 == null || value3.url == null) return
                val url = value3.url
                val supportFragmentManager = newsDetailActivity.supportFragmentManager
                // A destroyed fragment manager would throw on show, so the dialog step is skipped
                // in that case.
                if (!supportFragmentManager.isDestroyed) {
                    // Flushing pending transactions lets findFragmentByTag see a dialog that was
                    // just committed. Removing it keeps repeated clicks from stacking dialogs.
                    supportFragmentManager.executePendingTransactions()
                    val findFragmentByTag = supportFragmentManager.findFragmentByTag("news_more_dialog")
                    if (findFragmentByTag != null) {
                        supportFragmentManager.beginTransaction().remove(findFragmentByTag)
                            .commitAllowingStateLoss()
                    }
                    val bundle = Bundle()
                    bundle.putString("targetId", newsId)
                    bundle.putString("url", url)
                    // v!! throws NullPointerException if the click arrives with a null view.
                    val loadingDialogFragment = LoadingDialogFragment(v!!)
                    loadingDialogFragment.arguments = bundle
                    loadingDialogFragment.show(supportFragmentManager, "news_more_dialog")
                }
                // This runs whenever an id and url exist, even if the manager was destroyed.
                EventTracker.clearKey(null, "event_details_more_click")
            }
        }

    }
}
