package com.brivono.finder.torres

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.consent.ConsentManager
import com.zenralix.uniads.AdLogLevel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInAd
import standin.StandInAdActivity
import java.time.Duration

/** Ad tests run in real time: the policy fetch, the SDK stand-ins' start and the RTB calls use threads. */
object AdsTestRun {
    /** Runs the main looper in real time for up to [millis], until [until] holds. */
    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Waits in real time for up to [millis], running what is due on the main looper with its clock held, until [until] holds. */
    fun runHeld(millis: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Waits, with the clock held, until the ad manager has taken up the policy that App fetches at
     * start (a network call on a thread of its own): the splash waits for it, so moving the clock
     * first would race the fetch.
     */
    fun awaitPolicy() = runHeld(10_000) { AdLogLevel.uniAdsManager!!.policyVersion != 0L }

    /** What the splash does before ads: the served policy applied and the consent asked for. */
    fun policyAndConsent(activity: Activity) {
        LocalBackend.start()
        runFor(10_000) { AdLogLevel.uniAdsManager!!.policyVersion != 0L }
        ConsentManager.getInstance(activity).requestConsent(activity) { _, _ -> }
        runFor(5_000)
    }

    /** Called after each ad test: the next test's App asks for consent afresh, as a new install would. */
    fun forgetConsent() {
        ConsentManager.instance = null
    }

    /** The next screen [activity] starts within [millis], or null. */
    fun nextStarted(activity: Activity, millis: Long = 10_000): Intent? {
        runFor(millis) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Whether [view] or a view inside it shows a stand-in ad (a banner, a card). */
    fun showsAd(view: View?): Boolean = when (view) {
        is TextView -> view.text == StandInAd.LABEL
        is ViewGroup -> (0 until view.childCount).any { showsAd(view.getChildAt(it)) }
        else -> false
    }

    /** The full-screen ad that [shown] starts (whichever network filled) is shown, then closed by the user. */
    fun seeAndCloseAd(shown: Intent?) {
        val type = Class.forName(shown!!.component!!.className)
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(type))
        Robolectric.buildActivity(type.asSubclass(StandInAdActivity::class.java), shown).setup().apply { get().finish() }.destroy()
    }
}
