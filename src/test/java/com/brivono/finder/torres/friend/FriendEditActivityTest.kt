/*
 * Opens FriendEditActivity for another device's secure code as if coming from the add screen and
 * saves a name and gender through SaveFriendClick. It then checks that the activity finishes and
 * that the friend appears in UsersDataManager's tracked list with that name and a sex of 2.
 */
package com.brivono.finder.torres.friend

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FriendEditActivityTest {
    @Test
    fun savingANameAndGenderAddsTheFriendUnderThemOnTheBackend() {
        LocalBackend.start()
        LocalBackend.device("grandma-phone")
        val code = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        // Switching after the code is read makes grandson-phone the device that adds grandma.
        LocalBackend.device("grandson-phone")
        val intent = Intent().putExtra("key_secure_code", code).putExtra("key_extra_from_add", true)
        val activity = Robolectric.buildActivity(FriendEditActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[FriendEditViewModel::class.java]

        model.nameInput.value = "Grandma"
        // Sets the step to 2 directly instead of passing through the earlier steps.
        model.step.intValue = 2
        SaveFriendClick(model, true, code, activity).invoke()

        AdsTestRun.runFor(20_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // single fails if the code appears in the tracked list more than once or not at all.
        val friend = runBlocking { UsersDataManager.getInstance().trackFlow.first() }.data!!.single { it.trackId == code }
        assertEquals("Grandma" to 2, friend.nickName to friend.sex)
    }
}
