package app.rtb

import analytics.EventLogger
import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.nextStarted
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.seeAndCloseAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import com.brivono.finder.torres.simplify.AdLoadingActivity
import com.zenralix.uniads.internal.UniAdsErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The RTB placement of a page's waterfall: the auction goes to the server the served policy names.
 * Its answer (rtb.json) holds a catch-all price and no offer, so the app skips the RTB placement and
 * the waterfall's next band gives the ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RtbAdsProviderTest {
    @get:Rule val screen = ComposeScreen()
    // The loading screen's animation never ends: its frames are moved on by hand too.
    @get:Rule val loadingScreen = ComposeScreen()

    @After fun consentForgotten() = forgetConsent()

    @Test
    fun theReturnAdsWaterfallHoldsTheBackendsAuction() {
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        val share = screen.launch(ShareSecureCodeActivity::class.java)

        share.onBackPressedDispatcher.onBackPressed()
        seeAndCloseAd(nextStarted(loadingScreen.launch(AdLoadingActivity::class.java, nextStarted(share))))

        val events = EventLogger.get(share).events
        val auction = events.single { it.name == "event_rtb_response" }.params
        assertEquals("standalone", auction["page_name"])
        fun ofThisPage(name: String) = events.filter { it.name == name && it.params["id"] == auction["id"] }.map { it.params }
        // The RTB placement (policy.json: priority 3, the top band) ends skipped by the price-only answer.
        val rtb = ofThisPage("event_ad_placement_result").single { it["placement"] == "rtb-interstitial" }
        assertEquals("skipped", rtb["state"])
        assertEquals(UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT.value, rtb["error_code"])
        // The winner is the next band's AppLovin placement (priority 2, eCPM 200), not AdMob's lower band (eCPM 300).
        val won = ofThisPage("event_ad_page_result").single()
        assertEquals(listOf("applovin-interstitial", 2, 200), listOf(won["placement"], won["priority"], won["ecpm"]))
    }
}
