package com.brivono.finder.torres.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeQuitDialogTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @get:Rule val compose = createAndroidComposeRule<MainTrackListActivity>()

    @Test
    fun backOnHomeAsksBeforeExitAndExitClosesHome() {
        val home = compose.activity
        compose.runOnUiThread { home.onBackPressedDispatcher.onBackPressed() }

        compose.onNodeWithText(home.getString(R.string.exit_app)).assertExists()
        compose.onNodeWithText(home.getString(R.string.exit)).performClick()
        compose.waitForIdle()

        assertTrue(home.isFinishing)
    }
}
