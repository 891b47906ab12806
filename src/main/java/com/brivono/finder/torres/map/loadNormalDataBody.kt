/*
 * Shows a tracked user's stored location on the map: the address is looked up from the info's
 * coordinates, then mapState is replaced on Main with locateMe false and the info attached.
 */
package com.brivono.finder.torres.map

import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.manager.LocationManager
import model.GuideStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.nano.Track.Location
import tracking.nano.Track.TrackUserInfo

internal suspend fun MainMapViewModel.loadNormalDataBody(info: TrackUserInfo) {
    // A missing location is replaced by a new Location, so the lookup and the LatLng still get
    // values.
    val location = if (info.location == null) Location() else info.location
    val locationInfo = LocationManager.getInstance()
        .lookupAddress(location.latitude, location.longitude)
    withContext(Dispatchers.Main) {
        mapState.value = mapState.value.copy(
            locateMe = false,
            latLng = LatLng(location.latitude, location.longitude),
            address = locationInfo?.name ?: "",
            info = info,
            time = System.currentTimeMillis()
        )
    }
}
