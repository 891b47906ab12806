package dialog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.brivono.finder.torres.R
import com.brivono.finder.torres.main.MainTrackListActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeQuitDialogTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun backOnHomeAsksBeforeExitAndExitClosesHome() {
        LocalBackend.start()
        ProcessStart.providers(ApplicationProvider.getApplicationContext())
        lateinit var home: MainTrackListActivity
        // Closed at the end, so home's compositions do not outlive this test.
        ActivityScenario.launch(MainTrackListActivity::class.java).use { scenario ->
            scenario.onActivity { home = it }
            // The first back offers the rating guide (RatingGuideDialog); the next one asks to quit.
            compose.runOnUiThread { home.onBackPressedDispatcher.onBackPressed(); home.onBackPressedDispatcher.onBackPressed() }

            compose.onNodeWithText(home.getString(R.string.exit_app)).assertExists()
            // Only the quit dialog: the Track tab's loading overlay (which ignores back) stays away.
            compose.onNodeWithText(home.getString(R.string.mobile_st)).assertDoesNotExist()
            compose.onNodeWithText(home.getString(R.string.exit)).performClick()
            compose.waitForIdle()

            assertTrue(home.isFinishing)
        }
    }
}
