/*
 * Moves a map camera to the given latitude and longitude at a fixed zoom of 15, replacing whatever
 * position the state held.
 */
package com.brivono.finder.torres.main

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraStateInitializer(
    val latitude: Double, val longitude: Double
) : (CameraPositionState) -> Unit {
    override fun invoke(cameraPositionState: CameraPositionState) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), 15f)
    }
}
