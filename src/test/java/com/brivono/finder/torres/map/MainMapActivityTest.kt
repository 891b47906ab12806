package com.brivono.finder.torres.map

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.friend.FriendSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainMapActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aFriendsDetailShowsItsActionsAndOpensThatFriendsSettings() {
        LocalBackend.start()
        val home = Robolectric.buildActivity(Activity::class.java).get()
        val mum = Track.TrackUserInfo().apply {
            trackId = "mum-code"; nickName = "Mum"; sex = 2; trackState = 1; trackingAllowedState = 1
            location = Track.Location().apply { latitude = 48.8584; longitude = 2.2945; currentTs = System.currentTimeMillis() }
        }
        MainMapActivity.Navigator.start(home, mum, false)
        val controller = Robolectric.buildActivity(MainMapActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val detail = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The action row is laid out: each action has room on the panel.
        compose.onNodeWithText(detail.getString(R.string.directions)).assertIsDisplayed()
        compose.onNodeWithText(detail.getString(R.string.map_view)).assertIsDisplayed()
        // Layers sits whole on the first row, and the back button (the top clickable at the start)
        // heads the map, starting within its own height of the top.
        val layers = compose.onNodeWithText(detail.getString(R.string.layers)).fetchSemanticsNode().positionInRoot
        val back = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { it.right < detail.window.decorView.width / 2 }.minBy { it.top }
        assertTrue("Layers at $layers, back at $back", layers.x >= 0f && back.top < back.height)
        compose.onNodeWithText(detail.getString(R.string.um)).performClick()

        val settings = shadowOf(detail).nextStartedActivity
        assertEquals(FriendSettingActivity::class.java.name, settings.component!!.className)
        assertEquals("Mum", settings.getParcelableExtra<Track.TrackUserInfo>("key_extra_data")!!.nickName)
        controller.pause().stop().destroy()
    }
}
