/*
 * Checks the recall path. Once notifications are allowed, reporting "$track_friend$" must produce
 * exactly one notification. Its content intent must open CommSimplifyFunActivity, flagged as
 * coming from recall, with "jump_act" set to "track_phone/track_friend" inside its "n_ck_used"
 * bundle. The test waits up to 10_000 for the notification to appear.
 */
package com.brivono.finder.torres.recall

import com.brivono.finder.torres.AdsTestRun
import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import ads.AdsRecallState
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecallAlertManagerTest {
    @Test
    fun aReportedEventTriggersTheScenesRecallNotificationThatOpensTheLandingPage() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // A reported event reaches the alert through the trigger the app started.
        AdsRecallState.report("\$track_friend\$", null)
        AdsTestRun.runFor(10_000) { notifications.allNotifications.isNotEmpty() }

        // single() fails the test if there is no notification or more than one.
        val notification = notifications.allNotifications.single()
        // savedIntent reads the pending intent's intent without sending it.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(CommSimplifyFunActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("key_is_from_recall", false))
        assertEquals("track_phone/track_friend", opened.getBundleExtra("n_ck_used")!!.getString("jump_act"))
    }
}
