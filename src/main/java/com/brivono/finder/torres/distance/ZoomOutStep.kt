/*
 * Animates the camera out by one zoom level; Int.MAX_VALUE is the duration value maps-compose uses
 * by default.
 */
package com.brivono.finder.torres.distance

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

class ZoomOutStep(private val cameraPositionState: CameraPositionState) {
    suspend fun invoke() {
        cameraPositionState.animate(CameraUpdateFactory.zoomOut(), Int.MAX_VALUE)
    }
}
