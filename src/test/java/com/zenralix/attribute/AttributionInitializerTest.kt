/*
 * Checks how install attribution reaches analytics. A paid attribution, set through a system
 * property before the app is taken, becomes four user properties on EventLogger. An organic
 * attribution already stored from an earlier start produces no new AttributionSuccess event when
 * AttributionInitializer runs again.
 */
package com.zenralix.attribute

import analytics.EventLogger
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.AttributionReporter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The install attribution Adjust hands the started app becomes analytics user properties. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AttributionInitializerTest {
    /**
     * Clears the property after each test, so later tests start without it.
     */
    @After fun organicAgain() { System.clearProperty(Adjust.ATTRIBUTION_PROPERTY) }

    @Test
    fun aPaidInstallIsReportedAsAnalyticsPropertiesFromTheAppsStart() {
        // The value is a comma-separated list of key=value pairs; campaign-61 is the value waited
        // for below.
        System.setProperty(Adjust.ATTRIBUTION_PROPERTY, "network=googleadwords_int,campaign=campaign-61,adgroup=group-7,creative=creative-3")
        ApplicationProvider.getApplicationContext<App>()

        // Polls for up to ten seconds until the campaign property is set; the other three are read
        // afterwards.
        runFor(10_000) { EventLogger.getInstance().userProperties["ad_campaign_id"] == "campaign-61" }

        val properties = EventLogger.getInstance().userProperties
        assertEquals("googleadwords_int", properties["media_source"])
        assertEquals("campaign-61", properties["ad_campaign_id"])
        assertEquals("group-7", properties["adgroup"])
        assertEquals("creative-3", properties["ad_creative_id"])
    }

    @Test
    fun anOrganicInstallKeptFromAnEarlierStartIsNotReportedAgain() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // This AttributionUtils is built only to read the stored values.
        val store = AttributionUtils(app, App.baseUrl(), AttributionReporter()).sharedPreferences()
        // The first start keeps Adjust's organic attribution as the backend resolved it.
        runFor(10_000) { store.getString("media_source", null) == "Organic" }
        assertEquals("Organic", store.getString("media_source", null))
        val lastReport = lastReport()

        // The next start, as App starts it: neither the stored organic attribution nor the same
        // answer for Adjust's organic one again is reported.
        val next = MainScope().launch { AttributionInitializer(AttributionUtils(app, App.baseUrl(), AttributionReporter())).start() }
        // Five seconds of run time gives the second start its chance to report before it is
        // cancelled.
        runFor(5_000)
        next.cancel()
        // assertSame holds when the latest AttributionSuccess event is the same object as before,
        // or when both are null.
        assertSame(lastReport, lastReport())
    }

    private fun lastReport() = EventLogger.getInstance().events.lastOrNull { it.name == "AttributionSuccess" }
}
