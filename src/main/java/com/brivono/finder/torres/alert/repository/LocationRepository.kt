/*
 * Gives one location, taken from the shared LocationManager, and writes it into Compose state. The
 * manager singleton is created lazily on first construction. loadLatLng emits either the cached
 * last location or the first live update and then closes. The loadLatLngCollect overloads suspend
 * until that single value arrives.
 */
package com.brivono.finder.torres.alert.repository

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.manager.LocationInfo
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

class LocationRepository {
    private val locationManager: LocationManager

    /**
     * Double-checked locking: the second null check inside the lock makes sure that threads racing
     * through the first check create only one manager.
     */
    init {
        if (LocationManager.instance == null) {
            synchronized(LocationManager::class.java) {
                if (LocationManager.instance == null) {
                    LocationManager.instance = LocationManager()
                }
            }
        }
        locationManager = LocationManager.instance!!
    }

    // Emits the last known location, or the first one reported after starting location updates
    private fun loadLatLng(coroutineScope: CoroutineScope): Flow<LocationInfo> = callbackFlow {
        // A cached location is emitted once and the flow closes straight away, without starting
        // location updates.
        locationManager.lastInfo?.also {
            trySend(it)
            close()
        } ?: kotlin.run {
            // Runs in the caller's scope. Null values are skipped. The first non-null location is
            // sent, then the flow and this collector both end.
            coroutineScope.launch {
                locationManager.locationFlow.collectLatest {
                    if (it != null) {
                        trySend(it)
                        close()
                        this@launch.cancel()
                    }
                }
            }
            locationManager.startLocation(App.getAppHelper())
        }
        // Keeps the callbackFlow open until close() is called; callbackFlow requires this call.
        awaitClose()
    }

    suspend fun loadLatLngCollect(
        coroutineScope: CoroutineScope,
        areaInfoState: MutableState<AlertArea>,
        locationName: String
    ) {
        // copy keeps all other area fields. An empty locationName falls back to the reported name,
        // so "" gives it.name and "Home" stays "Home".
        loadLatLng(coroutineScope).collectLatest {
            areaInfoState.value = areaInfoState.value.copy(
                locationAddress = if (locationName.isEmpty()) it.name else locationName,
                latLng = LatLng(it.lat, it.lon),
                lat = it.lat,
                lng = it.lon,
            )
        }
    }

    suspend fun loadLatLngCollect(
        coroutineScope: CoroutineScope,
        latLngState: MutableState<LatLng>
    ) {
        loadLatLng(coroutineScope).collectLatest {
            latLngState.value = LatLng(it.lat, it.lon)
        }
    }
}
