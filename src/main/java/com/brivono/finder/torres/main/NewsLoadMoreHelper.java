package com.brivono.finder.torres.main;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.r0_2;

public final class NewsLoadMoreHelper {
    public final NewsListFragment fragment;

    public NewsLoadMoreHelper(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadMore() {
        final NewsListViewModel viewModel = this.fragment.getViewModel();
        // Skipped while a load-more or refresh is in progress.
        if (!viewModel.loadingMore.get() && !viewModel.refreshing.get()) {
            // Set before the request starts, so repeat calls are ignored while it stays true.
            viewModel.loadingMore.set(true);
            // Next page, e.g. 2 after page 1.
            final int i = viewModel.pageNumber.get() + 1;
            kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(viewModel), r0_2.b, null, new NewsListViewModel$loadMore$1(viewModel, i, null), 2);
        }
    }
}
