package app.ads2

import analytics.EventLogger
import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.nextStarted
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.seeAndCloseAd
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaActivity
import com.brivono.finder.torres.alert.AlertListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A standalone ad between screens: the alert list's new-area tap shows its page's ad, then the area screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdManagerTest {
    @get:Rule val screen = ComposeScreen()

    @After fun consentForgotten() = forgetConsent()

    @Test
    fun addingAnAreaShowsThePagesAdThenOpensTheAreaScreen() {
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        val list = screen.launch(AlertListActivity::class.java)
        screen.waitFor { list.getString(R.string.string_company_alert_area) in screen.texts(list) }

        screen.click(list, list.getString(R.string.string_company_alert_area))
        seeAndCloseAd(nextStarted(list))

        assertEquals(AlertAreaActivity::class.java.name, nextStarted(list)!!.component!!.className)
        // The ad shown for the page the list names is the served waterfall's first that fills: the RTB
        // band above gives none, and AppLovin's priority 2 ranks over AdMob's priority 1 (though eCPM 300 > 200).
        val shown = EventLogger.get(list).events.single { it.name == "event_ad_show" }.params
        assertEquals(listOf("main_add_location_page_standalone", "applovin-interstitial"), listOf(shown["tag"], shown["placement"]))
    }
}
