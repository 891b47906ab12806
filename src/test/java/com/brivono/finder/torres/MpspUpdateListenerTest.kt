/*
 * Checks that changing a page preference while the App is marked not ready leaves a
 * BaseMPSPUpdateAction waiting as the App's pending action.
 */
package com.brivono.finder.torres

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MpspUpdateListenerTest {
    @Test
    fun pageChangeBeforeTheAppIsReadyWaitsAsThePendingAction() {
        val app = App.getInstance()
        // Set before the write below, so the change arrives while the App counts as not ready.
        app.ready = false

        AppPreferences.getInstance(app).getStore("page_default").edit().putBoolean("precise_policy", true).commit()

        assertTrue(app.pendingAction is App.BaseMPSPUpdateAction)
    }
}
