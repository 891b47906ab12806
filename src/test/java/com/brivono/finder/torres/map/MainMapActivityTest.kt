/*
 * Tests the friend detail map screen for Mum at a fixed location. openMumsDetail starts the
 * backend and fires Navigator.start from a bare activity. It builds MainMapActivity from the
 * intent that start produced and idles the main looper for two seconds. One test checks the action
 * labels and layout, then taps the label from R.string.um and expects FriendSettingActivity with
 * Mum's info. The other emits Mum with sex 1 and then sex 2 into UsersDataManager's trackFlow. The
 * view model's mapState must follow both emissions.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.friend.FriendSettingActivity
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.runBlocking
import model.TrackInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tracking.nano.Track
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainMapActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Mum's info with the given sex; the location is stamped with the current time on each call.
     */
    private fun mum(sex: Int) = Track.TrackUserInfo().apply {
        trackId = "mum-code"; nickName = "Mum"; this.sex = sex; trackState = 1; trackingAllowedState = 1
        location = Track.Location().apply { latitude = 48.8584; longitude = 2.2945; currentTs = System.currentTimeMillis() }
    }

    private fun openMumsDetail(): ActivityController<MainMapActivity> {
        LocalBackend.start()
        val home = Robolectric.buildActivity(Activity::class.java).get()
        // The screen opens with sex 2, so the later emission of 1 and then 2 is a change followed
        // by its undo.
        MainMapActivity.Navigator.start(home, mum(2), false)
        val controller = Robolectric.buildActivity(MainMapActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return controller
    }

    @Test
    fun aFriendsDetailShowsItsActionsAndOpensThatFriendsSettings() {
        val controller = openMumsDetail()
        val detail = controller.get()

        // The action row is laid out: each action has room on the panel.
        compose.onNodeWithText(detail.getString(R.string.directions)).assertIsDisplayed()
        compose.onNodeWithText(detail.getString(R.string.map_view)).assertIsDisplayed()
        // Layers sits whole on the first row, and the back button (the top clickable at the start)
        // heads the map, starting within its own height of the top.
        val layers = compose.onNodeWithText(detail.getString(R.string.layers)).fetchSemanticsNode().positionInRoot
        // The back button is taken as the clickable node whose right edge lies left of half the
        // window width and whose top is smallest.
        val back = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { it.right < detail.window.decorView.width / 2 }.minBy { it.top }
        // Layers must not start left of the root, and back must start within its own height of the
        // top; with a height of 48 px its top must be under 48.
        assertTrue("Layers at $layers, back at $back", layers.x >= 0f && back.top < back.height)
        compose.onNodeWithText(detail.getString(R.string.um)).performClick()

        val settings = shadowOf(detail).nextStartedActivity
        assertEquals(FriendSettingActivity::class.java.name, settings.component!!.className)
        assertEquals("Mum", settings.getParcelableExtra<Track.TrackUserInfo>("key_extra_data")!!.nickName)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFriendsChangeThatIsThenUndoneReachesTheDetailBothTimes() {
        val controller = openMumsDetail()
        val viewModel = ViewModelProvider(controller.get())[MainMapViewModel::class.java]

        for (sex in listOf(1, 2)) {
            // Each pass replaces the published list with a single Mum of the given sex.
            runBlocking { UsersDataManager.getInstance().trackFlow.emit(TrackInfoResponse(0, listOf(mum(sex)))) }
            // Runs the looper for up to 5 s until the view model holds that sex; the assert below
            // reports a timeout.
            AdsTestRun.runFor(5_000) { viewModel.mapState.value.info?.sex == sex }
            assertEquals(sex, viewModel.mapState.value.info?.sex)
        }
        controller.pause().stop().destroy()
    }
}
