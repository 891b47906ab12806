/*
 * Launches AboutMeActivity through createAndroidComposeRule and checks that tapping the privacy
 * policy text starts WebActivity with the title extra the screen passes. The title check first
 * confirms that the screen has composed.
 */
package com.brivono.finder.torres.setting

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.R
import com.brivono.finder.torres.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutMeActivityTest {
    @get:Rule val rule = createAndroidComposeRule<AboutMeActivity>()

    @Test
    fun tappingThePrivacyLinkOpensItInTheWebPage() {
        rule.onNodeWithText(rule.activity.getString(R.string.about_title)).assertExists()

        rule.onNodeWithText(rule.activity.getString(R.string.privacy_policy)).performClick()

        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        // The title is compared as a literal rather than as a resource, so this check depends on
        // the exact text the screen puts in the extra.
        assertEquals("隐私协议", opened.getStringExtra("extra_title"))
    }
}
