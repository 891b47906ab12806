/*
 * Collects news ids from the comment store for the last 15 days; each emission replaces the set
 * that load uses for transientFlagD and posts the list to observers.
 */
package com.brivono.finder.torres.main

import com.global.localnews.db.NewsDatabase
import com.brivono.finder.torres.App
import kotlinx.coroutines.flow.collectLatest

/** See [NewsListViewModel.readIds] / [NewsListViewModel.readIdsLiveData]. */
internal suspend fun NewsListViewModel.observeRecentReadIds() {
    NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance()).commentDao()
        .observeRecentNewsIds(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 15).collectLatest {
            readIds = it.toHashSet()
            readIdsLiveData.postValue(it)
        }
}
