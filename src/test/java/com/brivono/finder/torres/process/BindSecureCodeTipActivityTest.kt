/*
 * Walks the new user guide from its add friend code page. The stored guide step
 * "NewUserProcessNode" is set to 3 and AddFriendActivity is opened with the guide flag. Pressing
 * back there must start BindSecureCodeTipActivity. The tip's skip text must then start
 * MainTrackListActivity, move the step to 5 and finish the tip.
 */
package com.brivono.finder.torres.process

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.main.MainTrackListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindSecureCodeTipActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun leavingTheGuidesCodePageShowsTheTipWhoseSkipEndsTheGuideAtHome() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // The value comes first and the key second, as the getInt on this key further down shows.
        PreferenceStore.putInt2(3, "NewUserProcessNode")
        val addFriend = Robolectric.buildActivity(AddFriendActivity::class.java,
            Intent(app, AddFriendActivity::class.java).putExtra("key_extra_guide", true)).setup()

        // Going through the dispatcher runs any back callbacks the screen registered.
        addFriend.get().onBackPressedDispatcher.onBackPressed()
        val tipIntent = shadowOf(addFriend.get()).nextStartedActivity
        assertEquals(BindSecureCodeTipActivity::class.java.name, tipIntent.component!!.className)
        val tip = Robolectric.buildActivity(BindSecureCodeTipActivity::class.java, tipIntent).setup()
        compose.onNodeWithText(app.getString(R.string.bind_code_tip_skip)).performClick()

        assertEquals(MainTrackListActivity::class.java.name, shadowOf(tip.get()).nextStartedActivity.component!!.className)
        // The default of 1 applies only when the key is missing, so an unset step fails this
        // check.
        assertEquals(5, PreferenceStore.getPreferences().getInt("NewUserProcessNode", 1))
        assertTrue(tip.get().isFinishing)
        // Both controllers are torn down, tip first.
        tip.pause().stop().destroy()
        addFriend.pause().stop().destroy()
    }
}
