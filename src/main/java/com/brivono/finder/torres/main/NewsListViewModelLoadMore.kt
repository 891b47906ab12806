package com.brivono.finder.torres.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the given page and publishes it as the current page. */
internal suspend fun NewsListViewModel.loadMore(nextPage: Int) {
    val pageInfo = load(nextPage, "load_more")
    // The page number advances even when the load failed.
    pageNumber.set(nextPage)
    pageLiveData.postValue(pageInfo)
    // Cleared only after the page is posted.
    loadingMore.set(false)
}

/** Starts [loadMore] for [nextPage] on the IO dispatcher in the view model's scope. */
fun NewsListViewModel.launchLoadMore(nextPage: Int) {
    viewModelScope.launch(Dispatchers.IO) { loadMore(nextPage) }
}
