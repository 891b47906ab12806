package com.brivono.finder.torres.alert.notification

import android.Manifest
import android.app.NotificationManager
import app.tracking.TrackingApi
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.DatabaseManager
import com.brivono.finder.torres.manager.UsersDataManager
import com.google.common.base.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertNotificationManagerTest {
    private val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)

    /** The friend's phone reports where it is. */
    private fun friendAt(lat: Double, lng: Double) {
        LocalBackend.device("school-kid-phone")
        runBlocking { api.reportLocation(Track.ReportLocationRequest().apply { location = Track.Location().apply { latitude = lat; longitude = lng }; trackingAllowedState = 1 }) }
        LocalBackend.device("area-owner-phone")
    }

    private fun historyOf(code: String, rows: Int): List<AlertInfo> {
        var history: List<AlertInfo> = emptyList()
        AdsTestRun.runHeld(20_000) {
            history = runBlocking(Dispatchers.IO) { DatabaseManager.instance.alertDao().getAreaHistory(0, code, 40.6, -73.9) }
            history.size >= rows
        }
        return history
    }

    @Test
    fun aFriendEnteringAndLeavingMyAreaIsRecordedAndAlertedOncePerCrossing() {
        // A process has one App and so one listener; the earlier tests' Apps left theirs running.
        AlertNotificationManager.scope.coroutineContext.job.cancelChildren()
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().insert(AlertArea(title = "School", lat = 40.6, lng = -73.9, radius = 200.0, geofenKey = "School#2")) }
        LocalBackend.device("school-kid-phone")
        val code = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        friendAt(40.6001, -73.9)
        runBlocking { UsersDataManager.getInstance().addTrackingUser(code, "Kid", 1) }
        AlertNotificationManager.startListener()
        assertEquals(listOf(true), historyOf(code, 1).map { it.isEnter })

        friendAt(40.61, -73.9)
        UsersDataManager.getInstance().refresh()
        val history = historyOf(code, 2)
        assertEquals(listOf("Kid" to false, "Kid" to true), history.map { it.nickName to it.isEnter })
        val notifications = shadowOf(App.getInstance().getSystemService(NotificationManager::class.java))
        fun titles() = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getBundleExtra("n_ck_used")!!.getString("title") }.toSet()
        AdsTestRun.runHeld(20_000) { titles().size >= 2 }
        assertEquals(setOf("Kid entered School", "Kid left School"), titles())
    }
}
