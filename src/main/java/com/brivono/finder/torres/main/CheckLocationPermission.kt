package com.brivono.finder.torres.main

import android.content.Context
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.LocationUtils
import app.util2.PermissionUtils

suspend fun MainViewModel.checkLocationPermission(context: Context) {
    val isOn = LocationUtils.isLocationServiceEnabled(context) &&
            !PermissionUtils.anyPermissionDenied(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
    // With the permission already held, home's location updates start here (on each resume);
    // otherwise they start from the permission result.
    if (isOn) LocationManager.getInstance().startLocation(context)
    // The value is true only when location services are on and neither fine nor coarse location is
    // denied. It is written on the main thread, and only when it changes.
    if (showBackgroundPermission.value != isOn) {
        withContext(Dispatchers.Main) {
            showBackgroundPermission.value = isOn
        }
    }
}
