package com.brivono.finder.torres.splash

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.guide.LanguageGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SplashActivityTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aFirstColdStartShowsTheSplashAdThenGoesToTheLanguageGuide() {
        LocalBackend.start()
        PreferenceStore.putInt2(1, "NewUserProcessNode")
        val app = ApplicationProvider.getApplicationContext<App>()
        val looper = shadowOf(Looper.getMainLooper())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().windowFocusChanged(true)
        val splash = controller.get()
        // The splash waits for the policy App fetches, then for its ad (RTB calls): both over the network.
        AdsTestRun.awaitPolicy()
        AdsTestRun.runFor(30_000) { shadowOf(splash).peekNextStartedActivity() != null }
        val ad = shadowOf(splash).nextStartedActivity
        // Whichever network of the waterfall fills first shows it: each shows in a stand-in ad activity.
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(Class.forName(ad.component!!.className)))
        assertFalse(splash.isFinishing)

        // The ad covers the splash; closing it gives the focus back, and the splash routes on.
        controller.windowFocusChanged(false)
        Robolectric.buildActivity(Class.forName(ad.component!!.className).asSubclass(StandInAdActivity::class.java), ad).setup().apply { get().finish() }.destroy()
        controller.windowFocusChanged(true)
        looper.idleFor(Duration.ofSeconds(5))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageGuideActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("is_home", true))
        assertTrue(splash.isFinishing)
    }
}
