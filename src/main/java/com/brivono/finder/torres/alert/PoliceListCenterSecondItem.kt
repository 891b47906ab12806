package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListCenterSecondItem(
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
    private val locationState: MutableState<AlertArea>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val location = locationState.value
        // The callback is recreated only when `host` is a different instance. A new location value
        // alone does not recreate it.
        val rem = remember(host) { AlertActionCallback(host, locationState, 0) }
        page.PoliceItem(info = location, itemClick = rem as () -> Unit)
    }
}
