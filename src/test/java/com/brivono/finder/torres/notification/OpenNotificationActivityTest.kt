package com.brivono.finder.torres.notification

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import java.time.Duration
import org.junit.Assert.assertFalse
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
    fun theGuideShowsItsTipAndClosesItselfFiveSecondsAfterResume() {
        val activity = Robolectric.buildActivity(OpenNotificationActivity::class.java).setup().get()
        compose.onNodeWithText(activity.getString(R.string.grant_authorization_tips)).assertExists()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
