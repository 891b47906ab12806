package app.analytics

import analytics.EventLogger
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.App
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.setting.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An app event with its field: the Settings tab reports the result of its consent check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventTrackerTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun theSettingsTabReportsItsConsentCheck() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()
        fun checks() = EventLogger.get(host).events.filter { it.name == "event_setting_ump_check_result" }
        runFor(5_000) { checks().isNotEmpty() }

        // The consent stand-in asks for no privacy options, so the EU data row stays hidden.
        assertEquals(mapOf("isPrivacyOptionsRequired" to false), checks().single().params)
    }
}
