/*
 * Checks, under Robolectric with App as the application, that the policy served by LocalBackend
 * ends up applied. The test waits until both the ad manager's policy version and PolicyClient's
 * applied version are non-zero, then expects version 1 in each and the page_uniads store's
 * disable_personal_ad flag to be false.
 */
package com.zenralix.matrix

import com.brivono.finder.torres.AdsTestRun
import app.ads.UniAdsManager
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.zenralix.uniads.AdLogLevel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

/** The remote-config hook: App's start fetches the backend's policy and the ad manager takes it up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PolicyClientTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun theFetchedPolicyReachesThePrefsAndTheAdManager() {
        val manager: UniAdsManager = AdLogLevel.uniAdsManager!!
        AdsTestRun.runHeld(10_000) { manager.policyVersion != 0L && PolicyClient.appliedVersion(App.getInstance()) != 0L }

        assertEquals(1L, manager.policyVersion)
        assertEquals(1L, PolicyClient.appliedVersion(App.getInstance()))
        // The default passed here is true, so reading false means a stored value was written.
        assertEquals(false, AppPreferences.getInstance(App.getInstance()).getStore("page_uniads").getBoolean("disable_personal_ad", true))
    }
}
