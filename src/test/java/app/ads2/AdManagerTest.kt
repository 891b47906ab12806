package app.ads2

import android.app.Activity
import android.os.Looper
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.zenralix.uniads.AdLogLevel
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInAdActivity
import java.time.Duration

/** A page's standalone ad between screens: loaded by the waterfall of the served policy and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdManagerTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun aPageStandaloneAdIsShownFromTheServedPolicy() {
        val deadline = System.currentTimeMillis() + 10_000
        while (AdLogLevel.uniAdsManager!!.policyVersion == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown = false

        AdManager.getInstance().showSplashAd(activity, "home_page_standalone", { shown = true }, {})
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val started = shadowOf(activity).nextStartedActivity
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(Class.forName(started!!.component!!.className)))
        Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup()
        assertTrue(shown)
    }
}
