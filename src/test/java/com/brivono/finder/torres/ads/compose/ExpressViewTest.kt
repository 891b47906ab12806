/*
 * Opens the share-my-code screen after policy and consent are set, waits for an ad in its window,
 * then reads the single event_ad_show event to check which tag and placement were shown.
 */
package com.brivono.finder.torres.ads.compose

import analytics.EventLogger
import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.showsAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's native express card: the share-my-code screen shows its page's card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExpressViewTest {
    @get:Rule val screen = ComposeScreen()

    @After fun consentForgotten() = forgetConsent()

    @Test
    fun theShareScreenShowsItsNativeCard() {
        // Done before launch, so the share screen starts with policy and consent already in place.
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())

        val share = screen.launch(ShareSecureCodeActivity::class.java)

        // The wait pumps the screen for up to 15 seconds, so the ad may arrive well after the
        // first frames.
        assertTrue(screen.waitFor(15_000) { showsAd(share.window.decorView) })
        // The card is the served waterfall's first: AppLovin's priority 2 over AdMob's priority 1 (though eCPM 300 > 200).
        val shown = EventLogger.get(share).events.single { it.name == "event_ad_show" }.params
        // single() above fails if the screen logged no show event or more than one.
        assertEquals(listOf("main_share_my_secure_code_page_native_express", "applovin-native"), listOf(shown["tag"], shown["placement"]))
    }
}
