/*
 * Removes the given start point from the view model's line when invoked.
 */
package com.brivono.finder.torres.distance

import com.google.android.gms.maps.model.LatLng

class StartPointSetter(private val vm: MapDistanceViewModel, private val latLng: LatLng) {
    suspend fun invoke() {
        vm.removePoint(latLng)
    }
}
