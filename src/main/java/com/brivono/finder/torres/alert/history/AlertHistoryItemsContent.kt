/*
 * Renders one row of the paged alert history list for a given index. The alert at that index is
 * read from the paging items and drawn through the page's PoliceItem, with a clickable modifier
 * whose handler is an AlertStateAction built from the view model and that alert.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.brivono.finder.torres.alert.AlertStateAction
import com.brivono.finder.torres.database.AlertInfo

internal class AlertHistoryItemsContent(
    private val pagingItems: LazyPagingItems<AlertInfo>,
    private val viewModel: AlertHistoryViewModel2,
    private val page: AlertHistoryPage) {
  @Composable
  operator fun invoke(index: Int) {
    // Reading an index through LazyPagingItems also tells Paging which position is in view.
    // Unloaded placeholders come back null, and no row is drawn for them.
    pagingItems[index]?.let { alert ->
      val interactionSource = remember { MutableInteractionSource() }
      // Keyed on viewModel and alert, so the handler is rebuilt only when either one changes.
      val onClick = remember(viewModel, alert) { AlertStateAction(viewModel, alert, 1) }
      val modifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick)
      page.PoliceItem(
        modifier = modifier,
        alertInfo = alert)
    }
  }
}
