package com.brivono.finder.torres

import app.tracking.TrackingApi
import com.google.common.base.j
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrackingApiTest {
    private val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)

    /** Calls the backend as the device whose Android ID is [androidId]. */
    private fun <T> on(androidId: String, call: suspend TrackingApi.() -> T): T {
        LocalBackend.device(androidId)
        return runBlocking { api.call() }
    }

    @Test
    fun aTrackerSeesTheLocationAndTrackItsFriendReports() {
        val childCode = on("child-phone") { getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        val parentCode = on("parent-phone") { getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        assertNotEquals(childCode, parentCode)
        assertEquals(childCode, on("child-phone") { getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId)
        assertTrue(on("parent-phone") { checkTrackUser(Track.CheckTrackUserRequest().apply { trackId = childCode }) }.b!!.isExist)

        val added = on("parent-phone") {
            addTrackingUser(Track.AddTrackingUserRequest().apply { trackId = childCode; nickName = "Kid"; trackState = 1; sex = 1 })
        }.b!!
        assertEquals(0, added.state)
        assertNull(added.users.single().location)

        val fixTime = System.currentTimeMillis()
        on("child-phone") {
            reportLocation(Track.ReportLocationRequest().apply {
                location = Track.Location().apply { latitude = 51.5007; longitude = -0.1246; currentTs = fixTime }
                trackingAllowedState = 1
            })
        }
        val kid = on("parent-phone") { getTrackingUsers(Track.GetTrackingUsersRequest()) }.b!!.users.single()
        assertEquals(childCode, kid.trackId)
        assertEquals("Kid", kid.nickName)
        assertEquals(1, kid.trackingAllowedState)
        assertEquals(51.5007, kid.location.latitude, 0.0)
        assertEquals(fixTime, kid.lastUpdateSiteTime)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(fixTime))
        val track = on("parent-phone") { getUserTrack(Track.GetUserTrackRequest().apply { ymd = day; trackId = childCode }) }.b!!.userTrack
        assertEquals(listOf(fixTime), track.map { it.trackTimestamp })

        // Once the child stops sharing, the parent no longer sees where it is.
        on("child-phone") { reportLocation(Track.ReportLocationRequest().apply { trackingAllowedState = 2 }) }
        assertNull(on("parent-phone") { getTrackingUsers(Track.GetTrackingUsersRequest()) }.b!!.users.single().location)
    }
}
