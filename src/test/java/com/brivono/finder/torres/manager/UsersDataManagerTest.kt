package com.brivono.finder.torres.manager

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UsersDataManagerTest {
    @Test
    fun addingAFriendByCodeTracksItAndPublishesTheList() {
        LocalBackend.reply("/tool-api/ptrack/check_track_user") {
            Track.CheckTrackUserResponse().apply { isExist = Track.CheckTrackUserRequest.parseFrom(it).trackId == "K7Q2" }
        }
        LocalBackend.reply("/tool-api/ptrack/modify_tracking_user") {
            val request = Track.ModifyTrackingUserRequest.parseFrom(it)
            Track.ModifyTrackingUserResponse().apply {
                users = arrayOf(Track.TrackUserInfo().apply {
                    trackId = request.trackId
                    nickName = request.nickName
                    trackState = request.trackState
                })
            }
        }
        val manager = UsersDataManager.getInstance()

        val result = runBlocking { manager.addTrackingUser("K7Q2", "Mom", 2) }

        assertEquals(0, result!!.status)
        val published = runBlocking { withTimeout(5000) { manager.trackFlow.first() } }
        assertEquals("Mom", published.data!!.single().nickName)
        assertEquals(1, published.data!!.single().trackState)
    }
}
