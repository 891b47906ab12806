package com.brivono.finder.torres.friend

import android.content.Intent
import android.os.Looper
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
        LocalBackend.device("friend-phone")
        val friendCode = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        LocalBackend.device("my-phone")
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, Intent()).setup().get()

        activity.viewModel!!.nickname.value = friendCode
        activity.viewModel!!.onNextClick()

        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(50); null }
            if (next != null) break
        }
        assertEquals(FriendEditActivity::class.java.name, next!!.component!!.className)
        assertEquals(friendCode, next.getStringExtra("key_secure_code"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecureCodeThatNoDeviceHasIsReportedAsInvalid() {
        LocalBackend.start()
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, Intent()).setup().get()

        activity.viewModel!!.nickname.value = "NOSUCHCODE"
        activity.viewModel!!.onNextClick()

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(50)
        }
        assertEquals(activity.getString(R.string.track_add_parameter_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
