/*
 * Checks that the shared function page, opened from a recall for the alert-area function, ends up
 * starting the alert list. The activity is driven through focus changes and long idle periods of
 * the main looper. This gives whatever loading and ad step comes first time to finish before the
 * started intent is read.
 */
package com.brivono.finder.torres.simplify

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.alert.AlertListActivity
import com.brivono.finder.torres.ft.FunType
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommSimplifyFunActivityTest {
    /**
     * Consent is cleared after the test, so later tests start without it.
     */
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aRecallForAlertAreasLoadsThenOpensTheAlertList() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, CommSimplifyFunActivity::class.java)
            .putExtra("key_function_type", FunType.ALARM_AREA)
            .putExtra("key_is_from_recall", true)

        // Focus is given right after setup, as a shown window would have it.
        val controller = Robolectric.buildActivity(CommSimplifyFunActivity::class.java, intent).setup().windowFocusChanged(true)
        // Thirty seconds of main-looper time lets posted and delayed work run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The page's full-screen ad (when one loaded) takes the focus; closing it gives the focus back.
        controller.windowFocusChanged(false).windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val activity = controller.get()

        assertEquals(AlertListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
