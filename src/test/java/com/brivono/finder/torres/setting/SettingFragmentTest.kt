/*
 * Hosts SettingFragment in a plain FragmentActivity and checks that its about me row starts
 * AboutMeActivity.
 */
package com.brivono.finder.torres.setting

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    /**
     * An empty compose rule finds composed content in whatever activity is built, including this
     * plain host.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theAboutRowOpensTheAboutScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment right away, so its row exists before the text lookup.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()

        rule.onNodeWithText(host.getString(R.string.about_me)).performClick()

        // The start is recorded on the host activity's shadow.
        assertEquals(AboutMeActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
