package com.brivono.finder.torres.process

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindSecureCodeTipActivityTest {
    @get:Rule val rule = createAndroidComposeRule<BindSecureCodeTipActivity>()

    @Test
    fun theTipCardShowsAndItsCloseLinkDismissesIt() {
        rule.onNodeWithText(rule.activity.getString(R.string.bind_code_tip_title)).assertExists()

        rule.onNodeWithText(rule.activity.getString(R.string.bind_code_tip_close)).performClick()

        assertTrue(rule.activity.isFinishing)
    }
}
