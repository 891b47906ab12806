/*
 * Marker click handler that runs EndPointSetter for the captured point on the main dispatcher
 * within the given scope. It then returns false, so the map still performs its default
 * marker-click behaviour.
 */
package com.brivono.finder.torres.distance

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EndPointMarkerListener(
    val scope: CoroutineScope,
    val viewModel: MapDistanceViewModel,
    val point: LatLng
) : (Marker) -> Boolean {
    override fun invoke(p1: Marker): Boolean {
        scope.launch(Dispatchers.Main, block = { EndPointSetter(viewModel, point).invoke() })
        return false
    }
}
