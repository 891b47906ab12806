/*
 * Adds a friend on the local backend, opens FriendSettingActivity for the returned user and drives
 * its view model. Switching the track state sets it to 2 both in the view model and in
 * UsersDataManager's list. Deleting the friend finishes the screen, opens MainTrackListActivity
 * and leaves no tracked users.
 */
package com.brivono.finder.torres.friend

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FriendSettingActivityTest {
    @Test
    fun trackingCanBePausedAndTheFriendDeletedOnTheBackend() {
        LocalBackend.start()
        LocalBackend.device("kid-phone")
        val code = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        LocalBackend.device("my-phone")
        // The response lists the device's tracked users; the one with the kid's code is passed to
        // the activity as key_extra_data.
        val added = runBlocking { UsersDataManager.getInstance().addTrackingUser(code, "Kid", 1) }!!.message as Track.ModifyTrackingUserResponse
        val intent = Intent().putExtra("key_extra_data", added.users.single { it.trackId == code })
        val activity = Robolectric.buildActivity(FriendSettingActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[FriendSettingViewModel::class.java]

        // Switches from the state the friend was added with; isChangingTrack stays true while the
        // change is in progress.
        model.switchTrackState(model.currentUserInfo.value)
        // Waits, for up to 20 seconds, until the change has finished.
        AdsTestRun.runHeld(20_000) { !model.isChangingTrack.value }
        assertEquals(2, model.currentUserInfo.value.trackState)
        // The shared list holds the same state, so the change is not limited to the view model's
        // own copy.
        assertEquals(2, runBlocking { UsersDataManager.getInstance().trackFlow.first() }.data!!.single { it.trackId == code }.trackState)

        model.deleteFriend(model.currentUserInfo.value)
        AdsTestRun.runHeld(20_000) { activity.isFinishing }
        // After the delete, the screen leads back to the main list.
        assertEquals(MainTrackListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The only friend was deleted, and the list's data is then null.
        assertNull(runBlocking { UsersDataManager.getInstance().trackFlow.first() }.data)
    }
}
