/*
 * Implements a function type that, given the map's camera state, moves the camera to the held
 * target at zoom level 10.
 */
package com.brivono.finder.torres.locus

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * 地图相机初始化回调
 */
class CameraInitializer(
    private val cameraTarget: MutableState<LatLng>
) : (CameraPositionState) -> Unit {

    override fun invoke(cameraPositionState: CameraPositionState) {
        // Reads cameraTarget.value only when invoked, so later changes to that state do not move
        // the camera again through this callback.
        cameraPositionState.position =
            CameraPosition.fromLatLngZoom(
                cameraTarget.value,
                10f
            )
    }
}
