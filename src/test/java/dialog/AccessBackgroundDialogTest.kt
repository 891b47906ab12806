/*
 * Checks, under Robolectric with App, that home opened with only the foreground location
 * permissions shows the background-location dialog, and that its confirm button removes it. The
 * backend is started and ProcessStart.providers is run on the app before MainTrackListActivity is
 * launched, so home has both when it first composes.
 */
package dialog

import android.Manifest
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AccessBackgroundDialogTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun homeWithForegroundLocationOnlyExplainsBackgroundLocationUntilConfirmed() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Fine and coarse location are granted but background location is not, which is the case
        // the dialog is expected for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ProcessStart.providers(app)
        // Closed at the end, so home's compositions do not outlive this test.
        ActivityScenario.launch(MainTrackListActivity::class.java).use {

            compose.onNodeWithText(app.getString(R.string.permission_access_bg_dialog_title)).assertExists()
            compose.onNodeWithText(app.getString(R.string.confirm)).performClick()

            compose.onNodeWithText(app.getString(R.string.permission_access_bg_dialog_title)).assertDoesNotExist()
        }
    }
}
