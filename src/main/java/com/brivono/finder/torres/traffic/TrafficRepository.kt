package com.brivono.finder.torres.traffic

import androidx.compose.runtime.snapshotFlow
import com.brivono.finder.torres.manager.LocationManager
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** A location the traffic map shows; [D] while it shows none. */
class MapState(val currentLocation: LatLng) {
    companion object {
        val D = LatLng(0.0, 0.0)
    }
}

/** Where the traffic map's locations come from. */
class TrafficRepository(viewModel: TrafficFlowViewModel) {
    val target = Target(viewModel)
    val aMapLocation = DeviceLocation()

    /** The location the map shows: no contact is opened on this page, so the map's own position. */
    class Target(private val viewModel: TrafficFlowViewModel) {
        fun queryContactLocation(scope: CoroutineScope): Flow<MapState> = snapshotFlow { MapState(viewModel.mapState.value.latLng) }
    }

    /** The device's location fixes. */
    class DeviceLocation {
        fun queryAMapLocation(scope: CoroutineScope): Flow<LatLng> =
            LocationManager.getInstance().locationFlow.filterNotNull().map { LatLng(it.lat, it.lon) }
    }
}
