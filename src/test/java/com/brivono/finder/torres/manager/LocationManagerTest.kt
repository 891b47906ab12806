/*
 * Checks that one system fix passes through the app's LocationManager into locationFlow and
 * lastInfo, and is reported to the backend. Before starting, location sharing is switched on, GPS
 * is enabled and the fine-location permission is granted. After startLocation and a simulated fix,
 * the backend's track for the fix's day is polled for up to five seconds. That track must hold
 * exactly the fix, and trackingAllowedState must read 1.
 */
package com.brivono.finder.torres.manager

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking.TrackingApiProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LocationManagerTest {
    // App reads its base URL once, while it starts: the backend must be up before App is created.
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun systemFixReachesFlowAndIsReported() {
        LocalBackend.device("reporting-phone")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PreferenceStore.putBoolean2("key_enable_share_my_location", true)
        val system = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        // The app's own LocationManager; the platform class is always named in full in this test.
        val manager = LocationManager()
        // startLocation is called before the single simulated fix is sent.
        manager.startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
        })
        // Runs the main looper so the posted location callbacks are delivered.
        shadowOf(Looper.getMainLooper()).idle()

        // The first non-null value, waited for up to 5 s; withTimeout throws if none comes.
        val info = runBlocking { withTimeout(5000) { manager.locationFlow.filterNotNull().first() } }
        assertEquals(48.8584, info.lat, 0.0)
        assertEquals(2.2945, info.lon, 0.0)
        assertEquals(info, manager.lastInfo)

        // The report reaches the backend: the day's track there holds the fix, and sharing is on.
        val api = TrackingApiProvider.getApi()
        // The day key is the fix's time formatted as yyyy-MM-dd with the US locale.
        val request = Track.GetUserTrackRequest().apply { ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(info.time)) }
        val deadline = System.currentTimeMillis() + 5000
        var track = runBlocking { api.getUserTrack(request) }.b!!.userTrack
        // Polls every 20 ms until the track is non-empty or 5 s have passed.
        while (track.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            track = runBlocking { api.getUserTrack(request) }.b!!.userTrack
        }
        // single() also fails if the track holds more than one point.
        assertEquals(48.8584, track.single().latitude, 0.0)
        assertEquals(1, runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }.b!!.trackingAllowedState)
    }
}
