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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The RTB placement of a page's waterfall: the auction goes to the server the served policy names, which answers it. */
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

        val auction = EventLogger.get(share).events.first { it.name == "event_rtb_response" }
        assertEquals("standalone", auction.params["page_name"])
    }
}
