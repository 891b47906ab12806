/*
 * Load-more listener for the news list. Each trigger reads the fragment's NewsListViewModel and
 * starts loading the next page through launchLoadMore, unless a load or refresh is already
 * running.
 */
package com.brivono.finder.torres.main;

import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class NewsLoadMoreHelper implements OnLoadMoreListener {
    public final NewsListFragment fragment;

    public NewsLoadMoreHelper(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        final NewsListViewModel viewModel = this.fragment.getViewModel();
        // Without this guard, repeated triggers or a running refresh would start overlapping page
        // loads. loadingMore is set before the launch, so a second trigger arriving meanwhile is
        // ignored.
        if (!viewModel.loadingMore.get() && !viewModel.refreshing.get()) {
            viewModel.loadingMore.set(true);
            // The next page comes from the current one: pageNumber 2 requests page 3. pageNumber
            // itself is not changed here.
            final int i = viewModel.pageNumber.get() + 1;
            NewsListViewModelLoadMoreKt.launchLoadMore(viewModel, i);
        }
    }
}
