/*
 * Renders one list row for the selected area through the page's PoliceItem, wiring its click to an
 * AlertActionCallback built from the view model and the selected-area state.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brivono.finder.torres.database.AlertArea

@Composable
fun LazyItemScope.CenterItemContent(
    page: PoliceListPage,
    viewModel: AlertAreaViewModel,
    selectedArea: MutableState<AlertArea>,
) {
    val area = selectedArea.value
    // Keyed on viewModel alone, so one callback object survives recompositions until the view
    // model changes.
    val onClick = remember(viewModel) { AlertActionCallback(viewModel, selectedArea, 0) }
    page.PoliceItem(info = area, itemClick = onClick)
}
