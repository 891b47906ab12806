package com.brivono.finder.torres.share

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.R
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTutorialActivityTest {
    @get:Rule val rule = createAndroidComposeRule<ShareTutorialActivity>()

    @Test
    fun theListOpensTheSecureCodeGuideAndBackReturnsToTheList() {
        val activity = rule.activity
        rule.onNodeWithText(activity.getString(R.string.ts_secure_code_guide)).performClick()
        rule.onNodeWithText(activity.getString(R.string.ts_step_get_code)).assertExists()

        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

        rule.onNodeWithText(activity.getString(R.string.ts_track_my_family)).assertExists()
        assertFalse(activity.isFinishing)
    }
}
