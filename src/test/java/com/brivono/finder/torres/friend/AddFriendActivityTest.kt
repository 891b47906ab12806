/*
 * Drives the add-friend step of AddFriendActivity through its view model. A secure code from
 * another device leads to FriendEditActivity with that code and finishes the screen, while the
 * device's own code shows the parameter-error toast and leaves the screen open. Each test selects
 * which device the local backend sees before loading a code, so the code belongs to that device.
 */
package com.brivono.finder.torres.friend

import android.content.Intent
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AddFriendActivityTest {
    @Test
    fun aSecureCodeOfAnotherDeviceOpensTheNameStepForThatCode() {
        LocalBackend.start()
        // The friend's code is loaded while friend-phone is current; the switch below makes the
        // activity run as my-phone.
        LocalBackend.device("friend-phone")
        val friendCode = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        LocalBackend.device("my-phone")
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, Intent()).setup().get()

        // The code goes into the nickname field, which the view model reads when next is clicked.
        activity.viewModel!!.nickname.value = friendCode
        activity.viewModel!!.onNextClick()

        // The code is checked in the background, so this waits until a started activity is
        // recorded; peek leaves it in place for the read below.
        AdsTestRun.runHeld(20_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FriendEditActivity::class.java.name, next!!.component!!.className)
        // The code is handed on under key_secure_code.
        assertEquals(friendCode, next.getStringExtra("key_secure_code"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mySecureCodeIsReportedAsInvalid() {
        LocalBackend.start()
        // No device switch here, so the activity runs on the same device that owns this code.
        val myCode = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, Intent()).setup().get()

        activity.viewModel!!.nickname.value = myCode
        activity.viewModel!!.onNextClick()

        // Waits until any toast has been shown, then checks that it is the error text.
        AdsTestRun.runHeld(20_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.track_add_parameter_error), ShadowToast.getTextOfLatestToast())
        // The screen stays open after the error.
        assertFalse(activity.isFinishing)
    }
}
