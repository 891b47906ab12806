/*
 * Checks, against the local backend, that ticking the share page's switch on one device makes the
 * backend report tracking as allowed to a second device that tracks it. The test sets up a
 * tracking relation between two device identities. It switches identity with LocalBackend.device
 * before each call so every request carries the right device. It then drives the activity's view
 * model and polls the sharing device's own record until the new state shows.
 */
package com.brivono.finder.torres.share

import app.tracking.TrackingApi
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.google.common.base.j
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShareMyLocationSwitchTest {
    /**
     * Starts the backend once before the class's tests; the test below calls start again only to
     * get the value it returns.
     */
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun theSwitchTellsTheBackendWhetherTrackersMaySeeMe() {
        val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)
        LocalBackend.device("sharing-phone")
        // The code is read under the sharing device's identity; the watching device adds it below.
        val myCode = runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        LocalBackend.device("watching-phone")
        runBlocking { api.addTrackingUser(Track.AddTrackingUserRequest().apply { trackId = myCode; nickName = "Me"; trackState = 1; sex = 1 }) }
        // Switches identity back each time, since the caller may have left the sharing device
        // selected.
        fun allowedSeenByTracker(): Int {
            LocalBackend.device("watching-phone")
            return runBlocking { api.getTrackingUsers(Track.GetTrackingUsersRequest()) }.b!!.users.single().trackingAllowedState
        }

        LocalBackend.device("sharing-phone")
        val controller = Robolectric.buildActivity(ShareSecureCodeActivity::class.java).setup()
        val activity = controller.get()
        // What the share page's check box calls when it is ticked.
        activity.viewModel!!.onCheckedChange(true)
        // The report goes out on its own coroutine, with this device's identity.
        AdsTestRun.runHeld(20_000) { runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }.b!!.trackingAllowedState == 1 }
        // Polling the sharing device's own record first means this read on the watching device is
        // not racing the report.
        assertEquals(1, allowedSeenByTracker())
        controller.pause().stop().destroy()
    }
}
