/*
 * Animates the map camera to the location and zoom in the view model's current cameraUpdate, using
 * the library's default duration; a null update leaves the camera alone.
 */
package com.brivono.finder.torres.distance

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraFollow(private val vm: MapDistanceViewModel, private val cameraState: CameraPositionState) {
    suspend fun invoke() {
        vm.cameraUpdate.value?.let {
            cameraState.animate(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.location.lat, it.location.lon),
                    it.zoom
                ),
                Int.MAX_VALUE
            )
        }
    }
}
