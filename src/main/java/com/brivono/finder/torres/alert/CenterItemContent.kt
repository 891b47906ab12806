package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brivono.finder.torres.database.AlertAreaInfo

@Composable
fun LazyItemScope.CenterItemContent(
    page: PoliceListPage,
    viewModel: AlertListViewModel,
    selectedArea: MutableState<AlertAreaInfo>,
) {
    val area = selectedArea.value
    // Remembered per viewModel, so recompositions reuse one callback; it gets the selectedArea
    // state, not its current value.
    val onClick = remember(viewModel) { AlertItemAction(viewModel, selectedArea, 0) }
    page.AreaItem(null, area, onClick)
}
