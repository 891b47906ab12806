/*
 * Sets up a backend where my device tracks Dad's device, then opens home and checks the track tab.
 * Dad's code is read after switching to his device, and my device then calls modifyTrackingUser
 * with that code. Home is opened with location already granted. The test waits for a node reading
 * Dad, then for the location-failed tip. After a GPS fix is simulated, the tip must disappear.
 */
package com.brivono.finder.torres.main

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.tracking.TrackingApiProvider
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.brivono.finder.torres.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class TrackListFragmentTest {
    /**
     * The backend is started when the test instance is built, before the rule and the test body
     * run.
     */
    init { LocalBackend.start() }

    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Kept so that closeHome can tear home down after the test.
     */
    private var home: ActivityController<MainTrackListActivity>? = null

    // Home's compositions must not outlive this test (a live composition can keep later tests' Compose from idling).
    @After fun closeHome() { home?.pause()?.stop()?.destroy() }

    @Test
    fun theTrackTabShowsAFriendTrackedOnTheBackendAndMyFix() {
        // Providers are set up before any API call is made.
        ProcessStart.providers(ApplicationProvider.getApplicationContext())
        LocalBackend.device("track-tab-dads-phone")
        // Read after switching to Dad's device, so this is Dad's code.
        val dadsCode = runBlocking { TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        LocalBackend.device("track-tab-my-phone")
        runBlocking {
            // Called from my device with trackState 1, the nickname Dad and sex 1.
            TrackingApiProvider.getApi().modifyTrackingUser(Track.ModifyTrackingUserRequest().apply {
                trackId = dadsCode; trackState = 1; nickName = "Dad"; sex = 1
            })
        }

        // A returning user: location was granted before.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        home = Robolectric.buildActivity(MainTrackListActivity::class.java).setup()
        // Runs the main looper once to clear what setup posted.
        shadowOf(Looper.getMainLooper()).idle()

        // Waits up to 10 s of real time for any node reading Dad.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Dad").fetchSemanticsNodes().isNotEmpty() }
        // The GPS gets a fix: my card leaves "could not get your location".
        val failed = app.getString(R.string.my_location_refresh_failed_tips)
        // The tip must appear first, so its later disappearance can only follow the fix.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(failed).fetchSemanticsNodes().isNotEmpty() }
        // A GPS fix at latitude 48.8584, longitude 2.2945, stamped with the current time.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584; longitude = 2.2945; time = System.currentTimeMillis()
        })
        // The tip must leave within 10 s.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(failed).fetchSemanticsNodes().isEmpty() }
    }
}
