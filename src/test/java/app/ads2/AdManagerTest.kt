package app.ads2

import android.app.Activity
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInAdActivity

/** A page's standalone ad between screens: loaded by the served policy's waterfall, shown, closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdManagerTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aPageStandaloneAdShowsAndTheScreenGoesOnWhenItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        policyAndConsent(activity)
        var shown = 0
        var goneOn = 0

        AdManager.getInstance().showSplashAd(activity, "home_page_standalone", { shown++ }, { goneOn++ })
        runFor(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StandInAdActivity::class.java.name, started.component!!.className)
        val ad = Robolectric.buildActivity(StandInAdActivity::class.java, started).setup()
        assertEquals(1, shown)
        assertEquals(0, goneOn)
        ad.get().finish()
        ad.destroy()
        runFor(1_000) { goneOn > 0 }

        assertEquals(1, goneOn)
    }
}
