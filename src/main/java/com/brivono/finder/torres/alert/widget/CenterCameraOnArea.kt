/*
 * Moves the camera to the stored area's position while keeping the current zoom, and places the
 * marker on that same point; the state's value must be non-null.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.brivono.finder.torres.database.AlertArea

fun centerCameraOnArea(cameraPositionState: CameraPositionState, singaporeState: MarkerState, areaInfoState: MutableState<AlertArea>) {
    cameraPositionState.position = CameraPosition.fromLatLngZoom(areaInfoState.value!!.latLng, cameraPositionState.position.zoom)
    singaporeState.position = areaInfoState.value!!.latLng
}
