package com.brivono.finder.torres

import android.app.Activity
import android.os.Looper
import app.consent.ConsentManager
import com.zenralix.uniads.AdLogLevel
import org.robolectric.Shadows.shadowOf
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

    /**
     * Waits in real time, running what is due on the main looper with its clock held, until the ad
     * manager has taken up the policy that App fetches at start (a network call on a thread of its
     * own): the splash waits for it, so moving the clock first would race the fetch.
     */
    fun awaitPolicy() {
        val deadline = System.currentTimeMillis() + 10_000
        while (AdLogLevel.uniAdsManager!!.policyVersion == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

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
}
