/*
 * Builds the alert history LazyColumn: an optional header row, then one row per paged alert, then
 * a loading footer while more pages are appended. Each alert row is drawn by
 * AlertHistoryItemsContent.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brivono.finder.torres.database.AlertInfo

internal class LazyColumnContent(
    private val filterStart: String,
    private val filterEnd: String,
    private val filterKeyword: String,
    private val pagingItems: LazyPagingItems<AlertInfo>,
    private val showHeader: MutableState<Boolean>,
    private val page: AlertHistoryPage,
    private val viewModel: AlertHistoryViewModel2) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    if(showHeader.value) {
      // The header reuses AlertInfo to carry the filters: the start goes into nickName, the end
      // into locationAddress and the keyword into timeStr.
      val temp = AlertInfo()
      temp.nickName = filterStart
      temp.locationAddress = filterEnd
      temp.timeStr = filterKeyword
      val headerContent = AlertHistoryItemContent(
        page = page,
        alert = temp)
      scope.item {
        headerContent.content()
      }
    }

    val itemsContent = AlertHistoryItemsContent(pagingItems, viewModel, page)
    scope.items(count = pagingItems.itemCount) { index ->
      itemsContent(index)
    }

    // The footer appears only while the append load is running. It is keyed and typed as loadItem.
    if(pagingItems.loadState.append == LoadState.Loading) {
      scope.item(key = "loadItem",
        contentType = "loadItem",
        content = AlertHistoryPageSingletons.loadingIndicator)
    }
  }
}
