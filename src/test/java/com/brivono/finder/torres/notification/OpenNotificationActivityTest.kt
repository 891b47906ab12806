package com.brivono.finder.torres.notification

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OpenNotificationActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theGuideShowsItsTipAndClosesItselfAfterResume() {
        val controller = Robolectric.buildActivity(OpenNotificationActivity::class.java).create().start().postCreate(null)
        val activity = controller.get()
        // The five seconds run under launchWhenResumed's dispatcher, which has no clock of its own,
        // so they pass in real time (kotlinx's default delay), not on the main looper's clock; on a
        // busy machine the screen's start alone may take that long, so the time is taken from resume.
        val resumed = System.nanoTime()
        controller.resume().visible()
        compose.onNodeWithText(activity.getString(R.string.grant_authorization_tips)).assertExists()

        while (!activity.isFinishing && System.nanoTime() - resumed < 20_000_000_000) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertTrue(System.nanoTime() - resumed >= 5_000_000_000)
        controller.pause().stop().destroy()
    }
}
