package com.brivono.finder.torres.manager

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LocationManagerTest {
    @Test
    fun systemFixReachesFlowAndIsReported() {
        val path = "/tool-api/ptrack/report_location"
        LocalBackend.reply(path) { Track.ReportLocationResponse() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PreferenceStore.putBoolean2("key_enable_share_my_location", true)
        val system = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        val manager = LocationManager()
        manager.startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
        })
        shadowOf(Looper.getMainLooper()).idle()

        val info = runBlocking { withTimeout(5000) { manager.locationFlow.filterNotNull().first() } }
        assertEquals(48.8584, info.lat, 0.0)
        assertEquals(2.2945, info.lon, 0.0)
        assertEquals(info, manager.lastInfo)

        val deadline = System.currentTimeMillis() + 5000
        while (LocalBackend.requests[path] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val report = Track.ReportLocationRequest.parseFrom(LocalBackend.requests[path]!!)
        assertEquals(1, report.trackingAllowedState)
        assertEquals(48.8584, report.location.latitude, 0.0)
    }
}
