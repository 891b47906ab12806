/*
 * Sets a CameraPositionState to the current GuideStep's latLng at zoom 18, reading the
 * MutableState at each call rather than at construction.
 */
package com.brivono.finder.torres.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import model.GuideStep

class CameraPositionInitializer(private val positionState: MutableState<GuideStep>) : (CameraPositionState) -> Unit {
    override fun invoke(state: CameraPositionState) {
        val currentFriend = positionState.value
        state.position = CameraPosition.fromLatLngZoom(currentFriend.latLng, 18f)
    }
}
