/*
 * Holds map camera state and two flags. trafficFlowCameraPosition builds a fresh CameraPosition
 * from latLng and zoom on every read, so a copy() with new values is reflected in it.
 */
package com.brivono.finder.torres.traffic

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

data class TrafficLocation(val hasPermission: Boolean = false,
                           val latLng: LatLng = LatLng(0.0, 0.0),
                           val zoom: Float = 18.923374f,
                           val moveCamera: Boolean = false) {
    val trafficFlowCameraPosition: CameraPosition get() = CameraPosition.fromLatLngZoom(latLng, zoom)
}
