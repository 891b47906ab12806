package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListCenterThirdItem(
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
    private val locationState: MutableState<AlertArea>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val location = locationState.value
        // The remembered callback is keyed only on the `host` instance, so recomposing with a
        // new location keeps the same callback object.
        val rem = remember(host) { AlertStateAction(host, locationState, 0) }
        page.PoliceItem(info = location, itemClick = rem as () -> Unit)
    }
}
