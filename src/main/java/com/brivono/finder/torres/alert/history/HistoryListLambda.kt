/*
 * Fills a lazy list from paged AlertInfo rows. Each loaded slot is drawn by page.PoliceItem, and a
 * trailing loading row is added while Paging appends the next page.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brivono.finder.torres.database.AlertInfo

class HistoryListLambda(val pagingItems: LazyPagingItems<AlertInfo>, val page: AlertUserHistoryPage) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val lazyPagingItems = pagingItems
        // itemCount covers every slot Paging knows about, and indexing through lazyPagingItems
        // also signals Paging to load around that index.
        lazyListScope.items(lazyPagingItems.itemCount) { index ->
            val alertInfo = lazyPagingItems[index]
            // A null entry is a placeholder that is not loaded yet, and it renders nothing for
            // that index.
            if (alertInfo != null) {
                val mutableInteractionSource = remember { MutableInteractionSource() }
                val onClick = remember { {} }
                // A null indication and an empty remembered handler make the row clickable with no
                // visual feedback and no action.
                page.PoliceItem(Modifier.clickable(mutableInteractionSource, null, onClick = onClick), alertInfo)
            }
        }
        // Show a loading row at the end while the next page is being appended
        if (lazyPagingItems.loadState.append == LoadState.Loading) {
            // Using the constant key and content type "loadItem" keeps this row's identity stable
            // across recompositions.
            lazyListScope.item("loadItem", "loadItem", AlertUserHistoryPageSingletons.loadingIndicator)
        }
    }
}
