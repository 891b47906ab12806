package dialog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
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
        // The manifest turns off WorkManager's own start-up and App does not start it (home schedules the weather worker).
        WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        lateinit var home: MainTrackListActivity
        ActivityScenario.launch(MainTrackListActivity::class.java).onActivity { home = it }
        compose.runOnUiThread { home.onBackPressedDispatcher.onBackPressed() }

        compose.onNodeWithText(home.getString(R.string.exit_app)).assertExists()
        compose.onNodeWithText(home.getString(R.string.exit)).performClick()
        compose.waitForIdle()

        assertTrue(home.isFinishing)
    }
}
