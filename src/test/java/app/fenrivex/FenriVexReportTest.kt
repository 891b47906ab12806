package app.fenrivex

import android.app.Activity
import android.os.Looper
import app.ads2.AdManager
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex
import com.zenralix.uniads.AdLogLevel
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** An ad show is reported to the backend's tool-api/ad-report, whose answer names the key event to log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FenriVexReportTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun theFirstShowReportedBringsBackItsKeyEvent() {
        val deadline = System.currentTimeMillis() + 10_000
        while (AdLogLevel.uniAdsManager!!.policyVersion == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        AppFenriVex(App.getInstance()).prefs.edit().putInt("ad_paid_log_channel", 1).commit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        AdManager.getInstance().showSplashAd(activity, "home_page_standalone", null, {})
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val started = shadowOf(activity).nextStartedActivity!!
        Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup()
        val until = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.startsWith("ad_show_1 ") } && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("ad_show_1 ") })
    }
}
