/*
 * Checks that the area-alert listener records an enter and a leave row for each friend and area,
 * and posts a notification for each alert that is due, with friends' locations reported through
 * the local backend. The helpers switch the backend's current device to report a phone's location,
 * register a friend by its secure code, and poll the alert database until a friend's history holds
 * enough rows. The test cancels any listeners left running before it starts its own, so only one
 * listener reacts to the location changes.
 */
package com.brivono.finder.torres.alert.notification

import analytics.EventLogger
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertNotificationManagerTest {
    /**
     * Calls through this api act as whichever device LocalBackend.device selected last, which is
     * why phoneAt switches devices around each report.
     */
    private val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)

    /** A friend's phone reports where it is. */
    private fun phoneAt(phone: String, lat: Double, lng: Double) {
        LocalBackend.device(phone)
        // Reported while the friend's device is current, so the backend stores the location for
        // that phone.
        runBlocking { api.reportLocation(Track.ReportLocationRequest().apply { location = Track.Location().apply { latitude = lat; longitude = lng }; trackingAllowedState = 1 }) }
        // Switches back to the device that owns the areas; every later step of the test relies on
        // running as this device.
        LocalBackend.device("area-owner-phone")
    }

    /** A friend inside the areas, added by the secure code of their phone. */
    private fun addFriend(phone: String, name: String): String {
        LocalBackend.device(phone)
        // Read while the friend's device is current, so this is that phone's code; the !! fails
        // the test if no code comes back.
        val code = runBlocking { UsersDataManager.getInstance().loadAndCacheSecureCode() }!!
        // 40.6001, -73.9 lies about 11 m from School, 100 m from Park and 120 m from Home, inside
        // every radius, so the friend starts inside all three areas.
        phoneAt(phone, 40.6001, -73.9)
        // Runs as area-owner-phone, because phoneAt switched back, so the friend joins that
        // device's list.
        runBlocking { UsersDataManager.getInstance().addTrackingUser(code, name, 1) }
        return code
    }

    private fun historyOf(code: String, rows: Int): List<AlertInfo> {
        var history: List<AlertInfo> = emptyList()
        // The rows are written by the listener in the background, so this re-reads for up to 20
        // seconds until at least rows entries exist; the last read is returned even if the wait
        // runs out.
        AdsTestRun.runHeld(20_000) {
            // The query runs on the IO dispatcher, off the main thread.
            history = runBlocking(Dispatchers.IO) { DatabaseManager.instance.alertDao().getUserHistory(code) }
            history.size >= rows
        }
        return history
    }

    @Test
    fun twoFriendsCrossingMyAreasInOneCheckAreRecordedAndEachDueAlertIsPosted() {
        // A process has one App and so one listener; the earlier tests' Apps left theirs running.
        AlertNotificationManager.scope.coroutineContext.job.cancelChildren()
        // Without this grant the app cannot post notifications on newer Android levels.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking(Dispatchers.IO) {
            // The three areas differ in one flag each: Park's isEnter = false leaves only its
            // leave alert due, and Home's whenFriend = false keeps friends out of its alerts,
            // which is why Home never shows in the histories below.
            DatabaseManager.instance.areaDao().insert(AlertArea(title = "School", lat = 40.6, lng = -73.9, radius = 200.0, geofenKey = "School#2"))
            DatabaseManager.instance.areaDao().insert(AlertArea(title = "Park", lat = 40.601, lng = -73.9, radius = 300.0, isEnter = false, geofenKey = "Park#3"))
            DatabaseManager.instance.areaDao().insert(AlertArea(title = "Home", lat = 40.599, lng = -73.9, radius = 400.0, whenFriend = false, geofenKey = "Home#4"))
        }
        val kid = addFriend("school-kid-phone", "Kid")
        val mom = addFriend("mom-phone", "Mom")
        // Started only after both friends are inside, so its first check sees two entries into
        // School; Park is entered too but posts nothing on entry.
        AlertNotificationManager.startListener()
        val notifications = shadowOf(App.getInstance().getSystemService(NotificationManager::class.java))
        // Each post is logged as it is made; the recall poster then keeps the newest three (key_rc_max_n_t_count) in the shade.
        fun posted() = EventLogger.get(null).events.filter { it.name == "event_recall_notification_dialog_launch" && it.params["scene"].toString().endsWith("_Area_Alert") }.map { it.params["title"].toString() }.sorted()
        fun shown() = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getBundleExtra("n_ck_used")!!.getString("title")!! }
        // Waits until both entry alerts are logged before moving the phones, so the later list
        // holds them as well.
        AdsTestRun.runHeld(20_000) { posted().size >= 2 }
        // posted() sorts the titles, so the order in which the friends were handled does not
        // matter.
        assertEquals(listOf("Kid entered School", "Mom entered School"), posted())

        // Both leave in the same check: School alerts both ways, Park only on leaving, Home only for me.
        phoneAt("school-kid-phone", 40.61, -73.9)
        phoneAt("mom-phone", 40.61, -73.9)
        // Starts the check in which both leaves are seen together.
        UsersDataManager.getInstance().refresh()
        for (code in listOf(kid, mom)) {
            // Each friend has an enter and a leave row for School and for Park, even though Park
            // posts only on leaving; Home has no rows.
            assertEquals(listOf("Park false", "Park true", "School false", "School true"), historyOf(code, 4).map { "${it.areaTitle} ${it.isEnter}" }.sorted())
        }
        val due = listOf("Kid entered School", "Kid left Park", "Kid left School", "Mom entered School", "Mom left Park", "Mom left School")
        // Six alerts are due: the two earlier entries plus a School leave and a Park leave for
        // each friend.
        AdsTestRun.runHeld(20_000) { posted().size >= 6 }
        assertEquals(due, posted())
        // Six were posted but the shade keeps only the newest three; which three is not fixed, so
        // the next check only requires them to be among the due ones.
        assertEquals(3, shown().size)
        assertTrue(due.containsAll(shown()))
    }
}
