/*
 * Checks the intro's first two pages. The first page must show the satellite-switch text. After
 * tapping next and moving the Compose clock forward, the traffic text and the app-recommendation
 * banner must both be displayed.
 */
package com.brivono.finder.torres.guide

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroduceGuideActivityTest {
    /**
     * Runs when the test instance is built, before the rule launches the activity.
     */
    init { LocalBackend.start() }

    @get:Rule val rule = createAndroidComposeRule<IntroduceGuideActivity>()

    @Test
    fun nextLeadsToTheSecondPageWhoseNotificationBannerSlidesIn() {
        val intro = rule.activity
        rule.onNodeWithText(intro.getString(R.string.string_switch_satellite)).assertIsDisplayed()

        rule.onNodeWithText(intro.getString(R.string.string_next)).performClick()
        // Four seconds of virtual time is enough for the page change and the banner's slide-in to
        // finish.
        rule.mainClock.advanceTimeBy(4_000)

        rule.onNodeWithText(intro.getString(R.string.string_view_traffic)).assertIsDisplayed()
        rule.onNodeWithText(intro.getString(R.string.string_app_recommend)).assertIsDisplayed()
    }
}
