/*
 * Follows a page opened from a recall. Backing out of it starts the ad-loading screen. Its ad,
 * once seen and closed, leads on to the home list, and then the loading screen finishes. Each
 * started activity is read from the previous one's started intents with nextStarted and launched
 * by hand, so the chain is checked one hop at a time.
 */
package com.brivono.finder.torres.simplify

import android.app.Activity
import android.content.Intent
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.nextStarted
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.AdsTestRun.seeAndCloseAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdLoadingActivityTest {
    @get:Rule val screen = ComposeScreen()
    // The loading screen's animation never ends: its frames are moved on by hand.
    @get:Rule val loadingScreen = ComposeScreen()

    /**
     * Consent is cleared after each test, so the next test starts without it.
     */
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun backFromARecallOpenedPageShowsTheLoadingScreenItsAdThenHome() {
        // Policy and consent are settled on a plain activity before the screens under test open.
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        // As the recall landing page opens it (createRecallIntent).
        val nearby = screen.launch(NearbyPlacesActivity::class.java, Intent().putExtra("key_is_from_recall", true))
        nearby.onBackPressedDispatcher.onBackPressed()

        val loading = nextStarted(nearby)!!
        assertEquals(AdLoadingActivity::class.java.name, loading.component!!.className)
        val adLoading = loadingScreen.launch(AdLoadingActivity::class.java, loading)
        assertTrue("Loading…" in loadingScreen.texts(adLoading))

        seeAndCloseAd(nextStarted(adLoading))
        assertEquals(MainTrackListActivity::class.java.name, nextStarted(adLoading)!!.component!!.className)
        // Finishing may come after the home start, so the clock is run for up to three seconds
        // until it does.
        runFor(3_000) { adLoading.isFinishing }
        assertTrue(adLoading.isFinishing)
    }
}
