package app.ui.util

import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.App
import com.brivono.finder.torres.simplify.AdLoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The back press of a screen with a return page goes through the ad loading screen and leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackPressCallbackTest {
    @Test
    fun backPressOpensTheReturnAdScreenAndFinishes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.installBackHandler("return_metro_lines_page_standalone")

        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(AdLoadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
