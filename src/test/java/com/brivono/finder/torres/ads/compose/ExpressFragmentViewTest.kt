/*
 * Opens the distance screen on a ComposeScreen rule after policy and consent are set, then waits
 * up to 15 seconds for one of its fragments to hold a shown ad. Consent is forgotten after each
 * test, so the next test starts without it.
 */
package com.brivono.finder.torres.ads.compose

import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.showsAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.PlayServicesCache
import com.brivono.finder.torres.distance.MapDistanceActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Compose screen's banner: the distance screen puts its page's banner fragment over the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExpressFragmentViewTest {
    @get:Rule val screen = ComposeScreen()

    @After fun consentForgotten() = forgetConsent()

    @Test
    fun theDistanceScreenShowsItsBannerFragment() {
        // Done before the map screen opens, so its Play services lookups see this test's App.
        PlayServicesCache.forget()
        // A bare activity is set up only to give policyAndConsent an activity to work on.
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())

        val distance = screen.launch(MapDistanceActivity::class.java)

        assertTrue(screen.waitFor(15_000) { distance.supportFragmentManager.fragments.any { showsAd(it.view) } })
    }
}
