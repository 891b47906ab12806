package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListCenterItem(
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
    private val locationState: MutableState<AlertArea>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val location = locationState.value
        // The callback is rebuilt only when `host` is a different instance. It reads the state's
        // value when invoked, so a new location does not need a new callback.
        val rem = remember(host) { AlertActionCallback2(0, host, locationState) }
        page.PoliceItem(info = location, itemClick = rem as () -> Unit)
    }
}
