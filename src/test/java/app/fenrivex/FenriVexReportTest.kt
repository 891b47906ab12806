package app.fenrivex

import android.app.Activity
import android.net.Uri
import app.ads2.AdManager
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A shown ad is recorded by FenriVex in the uniads_analytics provider (the LTV store) with its paid price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FenriVexReportTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aShownAdIsRecordedWithItsProviderAndPrice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        policyAndConsent(activity)
        val records = Uri.parse("content://${activity.packageName}.uniads_analytics")
        fun rows() = activity.contentResolver.query(records, null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(c.getColumnIndexOrThrow("adsProvider")) to c.getDouble(c.getColumnIndexOrThrow("price")) else null }.toList()
        }
        val before = rows().size

        AdManager.getInstance().showSplashAd(activity, "home_page_standalone", null, {})
        runFor(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity!!
        Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup()
        runFor(10_000) { rows().size > before }

        assertTrue(rows().size > before)
        assertTrue(rows().all { it.first > 0 })
    }
}
