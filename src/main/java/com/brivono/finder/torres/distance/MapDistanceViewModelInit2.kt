/*
 * Follows the location flow, storing each fix as startLocation and deriving cameraTarget from it.
 * A cameraUpdate is pushed only when cameraTarget was null before the emission.
 */
package com.brivono.finder.torres.distance

import com.brivono.finder.torres.distance.MapDistanceViewModel.LocationWithZoom
import com.brivono.finder.torres.manager.LocationManager

internal suspend fun MapDistanceViewModel.collectLocations() {
    val instance = LocationManager.getInstance()
    instance.locationFlow.collect {
        val isFirstLocation = cameraTarget.value == null
        startLocation.value = it
        if (it != null) {
            cameraTarget.value = when {
                // startLocation was just set to the non-null fix, so this branch gives that fix
                // with zoom 16.
                startLocation.value != null -> startLocation.value?.run {
                    LocationWithZoom(this, 16f)
                }

                endLocation.value != null -> endLocation.value?.run {
                    LocationWithZoom(this, 10f)
                }

                else -> null
            }
        }
        // A null fix leaves cameraTarget null, so the next emission is again treated as the first.
        if (isFirstLocation) {
            cameraUpdate.value = cameraTarget.value
        }
    }
}
