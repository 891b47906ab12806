package com.brivono.finder.torres.manager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.core.content.ContextCompat
import app.tracking.TrackingApiProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.nano.Track

/**
 * The device's own location: fixes from the system location service, named through the Geocoder,
 * published in locationFlow and reported to the tracking backend.
 */
class LocationManager {

    companion object {
        @JvmField
        @Volatile
        var instance: LocationManager? = null

        @JvmStatic
        fun getInstance(): LocationManager = instance ?: synchronized(LocationManager::class.java) {
            instance ?: LocationManager().also { instance = it }
        }

        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        private val UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1)
        private val REPORT_INTERVAL = TimeUnit.MINUTES.toMillis(5)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val state = MutableStateFlow<LocationInfo?>(null)
    private var lastReportTime = 0L
    private val listener = LocationListener { onLocation(it) }

    // Null until the first fix arrives.
    val locationFlow: Flow<LocationInfo?> = state

    val lastInfo: LocationInfo?
        get() = state.value

    /**
     * Asks the enabled GPS and network providers for updates. Without a location permission
     * nothing is requested.
     */
    @SuppressLint("MissingPermission")
    fun startLocation(context: Context? = null) {
        val ctx = context ?: App.getInstance()
        if (!hasLocationPermission(ctx)) return
        val system = ctx.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        for (provider in listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)) {
            if (system.isProviderEnabled(provider)) {
                system.requestLocationUpdates(provider, UPDATE_INTERVAL, 0f, listener, Looper.getMainLooper())
            }
        }
    }

    private fun onLocation(location: Location) {
        scope.launch {
            val name = lookupAddress(location.latitude, location.longitude)?.name ?: ""
            state.value = LocationInfo(name, location.longitude, location.latitude)
            reportAllCurrentLocationNet()
        }
    }

    /**
     * The first address line the Geocoder gives for the point, or null when it gives none.
     * Blocking: call it off the main thread.
     */
    fun lookupAddress(lat: Double, lon: Double): LocationInfo? = try {
        Geocoder(App.getInstance(), Locale.getDefault()).getFromLocation(lat, lon, 1)
            ?.firstOrNull()?.getAddressLine(0)?.let { LocationInfo(it, lon, lat) }
    } catch (e: Exception) {
        null
    }

    fun isSharingEnabled(): Boolean =
        PreferenceStore.preferences.getBoolean("key_enable_share_my_location", false)

    /**
     * Sends the last fix and the sharing state to the backend, at most once per REPORT_INTERVAL
     * unless immediate. The location goes up only while sharing is enabled.
     */
    fun reportAllCurrentLocationNet(immediate: Boolean = false) {
        val now = System.currentTimeMillis()
        if (!immediate && now - lastReportTime < REPORT_INTERVAL) return
        lastReportTime = now
        val sharing = isSharingEnabled()
        val info = lastInfo
        scope.launch {
            try {
                TrackingApiProvider.getApi().reportLocation(Track.ReportLocationRequest().apply {
                    if (sharing && info != null) {
                        location = Track.Location().apply {
                            latitude = info.lat
                            longitude = info.lon
                            currentTs = info.time
                        }
                    }
                    trackingAllowedState = if (sharing) 1 else 2
                })
            } catch (e: Exception) {
                // a failed report waits for the next one
            }
        }
    }
}
