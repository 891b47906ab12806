package com.brivono.finder.torres.process

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.brivono.finder.torres.splash.SplashActivity
import com.brivono.finder.torres.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInAdActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HotSplashTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun comingBackFromTheBackgroundShowsTheHotSplashAdWhichClosesWithoutRouting() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // This is called before any activity is built, so the app's process setup is in place for
        // the lifecycle that follows.
        ProcessStart.providers(app)
        val looper = shadowOf(Looper.getMainLooper())
        val screen = Robolectric.buildActivity(WebActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(1))
        // The first start is no coming back: no hot splash.
        assertNull(shadowOf(app).nextStartedActivity)
        // Stopping the screen and waiting two seconds on the looper's clock put the app in the
        // background.
        screen.pause().stop()
        looper.idleFor(Duration.ofSeconds(2))

        // Restarting the same screen models the return to the foreground.
        screen.restart().start().resume()
        looper.idleFor(Duration.ofSeconds(1))

        val hot = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("intent_key_hot_splash", false))
        // The splash is given window focus, as a splash on screen would have.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, hot).setup().windowFocusChanged(true)
        // The splash waits for the policy App fetches, then for its ad: both over the network.
        AdsTestRun.awaitPolicy()
        // Up to 30_000 is allowed for the ad to be started.
        AdsTestRun.runFor(30_000) { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val ad = shadowOf(splash.get()).nextStartedActivity
        assertEquals(StandInAdActivity::class.java.name, ad.component!!.className)

        // Focus is dropped while the ad covers the splash and returned only after the ad is
        // finished and destroyed.
        splash.windowFocusChanged(false)
        Robolectric.buildActivity(StandInAdActivity::class.java, ad).setup().apply { get().finish() }.destroy()
        splash.windowFocusChanged(true)
        // Five seconds on the looper's clock give the splash time to finish after the ad.
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(splash.get().isFinishing)
        // A null here means the splash routed nowhere after closing.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
