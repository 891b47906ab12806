package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListItems(
    private val items: SnapshotStateList<AlertArea>,
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the list has shrunk below `index`.
        val location = items[index]
        // Writes latLng on the shared list element itself each time the row composes. Every
        // other holder of this AlertArea sees the new value.
        location.latLng = LatLng(location.lat, location.lng)
        // Keyed on both `host` and the row's item, so a row that now shows a different
        // AlertArea gets a callback bound to it.
        val rem = remember(host, location) { AlertInsertAction(host, location) }
        page.PoliceItem(info = location, itemClick = rem as () -> Unit)
    }
}
