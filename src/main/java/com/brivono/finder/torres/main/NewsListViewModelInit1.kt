/*
 * Collects the dislike records; each emission replaces the set that load filters by and posts the
 * ids, and collectLatest drops handling of a superseded emission.
 */
package com.brivono.finder.torres.main

import com.brivono.finder.torres.news.records.LocalRecordManager
import kotlinx.coroutines.flow.collectLatest

/** Keeps [NewsListViewModel.seenIds] / [NewsListViewModel.seenIdsLiveData] in sync with the stored records. */
internal suspend fun NewsListViewModel.observeDislikes() {
    LocalRecordManager.getLikedIdSet()
    LocalRecordManager.dislikeList().collectLatest {
        seenIds = it.map { it.id }.toHashSet()
        seenIdsLiveData.postValue(it.map { it.id })
    }
}
