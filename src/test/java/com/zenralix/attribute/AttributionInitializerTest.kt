package com.zenralix.attribute

import analytics.EventLogger
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.AttributionReporter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The install attribution kept from an earlier run is reported as analytics user properties at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AttributionInitializerTest {
    @Test
    fun aStoredPaidAttributionBecomesAnalyticsPropertiesAtStart() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val utils = AttributionUtils(app, App.baseUrl(), AttributionReporter())
        utils.sharedPreferences().edit().putString("media_source", "googleadwords_int")
            .putString("ad_campaign_id", "campaign-61").putString("extra_info", "{\"adgroup\":\"g7\"}").commit()

        val start = MainScope().launch { AttributionInitializer(utils).start() }
        runFor(5_000) { EventLogger.getInstance().userProperties["ad_campaign_id"] == "campaign-61" }
        start.cancel()

        val properties = EventLogger.getInstance().userProperties
        assertEquals("googleadwords_int", properties["media_source"])
        assertEquals("campaign-61", properties["ad_campaign_id"])
        assertEquals("g7", properties["adgroup"])
    }
}
