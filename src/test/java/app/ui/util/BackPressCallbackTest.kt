/*
 * Tests that pressing back on NearbyPlacesActivity finishes it and starts AdLoadingActivity with
 * the return page's name. It then checks that the loading screen shows a full-screen ad and
 * finishes once that ad is closed. The served policy is applied and consent is asked for first,
 * and the two screens are hosted by two compose rules.
 */
package app.ui.util

import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.nextStarted
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.AdsTestRun.seeAndCloseAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.simplify.AdLoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Back from a screen with a return page: the screen closes, the ad loading screen shows the return ad and then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackPressCallbackTest {
    @get:Rule val screen = ComposeScreen()
    // The loading screen's animation never ends: its frames are moved on by hand too.
    @get:Rule val loadingScreen = ComposeScreen()

    /**
     * Runs after each test, even a failed one, so consent never carries over into the next test.
     */
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun backFromNearbyPlacesShowsItsReturnAd() {
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        val nearby = screen.launch(NearbyPlacesActivity::class.java)

        nearby.onBackPressedDispatcher.onBackPressed()

        assertTrue(nearby.isFinishing)
        // Waits up to ten seconds of real time for the started intent; a null here fails the test
        // at once.
        val loading = nextStarted(nearby)!!
        assertEquals(AdLoadingActivity::class.java.name, loading.component!!.className)
        assertEquals("return_nearby_places_page_standalone", loading.getStringExtra("page_name"))
        val adLoading = loadingScreen.launch(AdLoadingActivity::class.java, loading)
        seeAndCloseAd(nextStarted(adLoading))
        // The loading screen finishes on its own after the ad closes; this waits up to three
        // seconds of real time for that to happen.
        runFor(3_000) { adLoading.isFinishing }
        assertTrue(adLoading.isFinishing)
    }
}
