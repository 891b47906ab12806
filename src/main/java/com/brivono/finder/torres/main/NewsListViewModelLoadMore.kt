package com.brivono.finder.torres.main

/** Loads the given page and publishes it as the current page. */
internal suspend fun NewsListViewModel.loadMore(nextPage: Int) {
    val pageInfo = load(nextPage, "load_more")
    // The page number advances even when the load failed.
    pageNumber.set(nextPage)
    pageLiveData.postValue(pageInfo)
    // Cleared only after the page is posted.
    loadingMore.set(false)
}
