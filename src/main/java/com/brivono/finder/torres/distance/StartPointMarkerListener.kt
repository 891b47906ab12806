/*
 * Marker click handler that runs StartPointSetter for the captured point on the main dispatcher.
 * It returns true, which consumes the click so the map skips its default marker behaviour, unlike
 * EndPointMarkerListener.
 */
package com.brivono.finder.torres.distance

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartPointMarkerListener(
    val scope: CoroutineScope,
    val viewModel: MapDistanceViewModel,
    val point: LatLng
) : (Marker) -> Boolean {
    override fun invoke(p1: Marker): Boolean {
        scope.launch(Dispatchers.Main, block = { StartPointSetter(viewModel, point).invoke() })
        return true
    }
}
