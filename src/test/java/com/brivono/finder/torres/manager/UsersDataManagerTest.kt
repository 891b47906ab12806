/*
 * Adds a friend by code through UsersDataManager and checks both the call's status and what
 * trackFlow publishes. Mom's code is read while acting as moms-phone, and the add is made after
 * switching to my-phone. The result status must be 0. The published list must hold only Mom, with
 * trackState 1.
 */
package com.brivono.finder.torres.manager

import app.tracking.TrackingApiProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UsersDataManagerTest {
    // App reads its base URL once, while it starts: the backend must be up before App is created.
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun addingAFriendByCodeTracksItAndPublishesTheList() {
        LocalBackend.device("moms-phone")
        val momsCode = runBlocking { TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        LocalBackend.device("my-phone")
        val manager = UsersDataManager.getInstance()

        // The arguments are Mom's code, the nickname Mom and 2.
        val result = runBlocking { manager.addTrackingUser(momsCode, "Mom", 2) }

        assertEquals(0, result!!.status)
        // The first list trackFlow publishes, waited for up to 5 s.
        val published = runBlocking { withTimeout(5000) { manager.trackFlow.first() } }
        assertEquals("Mom", published.data!!.single().nickName)
        assertEquals(1, published.data!!.single().trackState)
    }
}
