/*
 * Feeds the geofence receiver an enter transition for a stored area and checks both results: an
 * alert notification and an enter row in the alert history. The transition intent is built as Play
 * services would fill it. It is sent through the same PendingIntent the geofence registration
 * uses, so the receiver gets it by the app's own route.
 */
package com.brivono.finder.torres.alert.geofence

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.DatabaseManager
import com.google.android.gms.location.Geofence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GeofenceReceiverTest {
    /** What Play services adds to the registered PendingIntent when the fence [key] is crossed. */
    private fun transition(key: String, kind: Int): Intent {
        // The request id carries the area's geofenKey, School#1 here, matching the stored row.
        val fence = Geofence.Builder().setRequestId(key).setCircularRegion(40.7, -74.0, 100f)
            .setTransitionTypes(kind).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // Each fence goes in as its parcelled bytes, the form the geofence_list extra holds.
        val parcel = Parcel.obtain().also { (fence as Parcelable).writeToParcel(it, 0) }
        return Intent().putExtra("com.google.android.location.intent.extra.transition", kind)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
    }

    @Test
    fun enteringMyAreaPostsItsAlertAndWritesAnEnterRowToTheHistory() {
        // Started so finder.base.url is set before anything here reaches the backend.
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted so that posting the notification is allowed on the SDK levels that require this
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().insert(AlertArea(title = "School", lat = 40.7, lng = -74.0, geofenKey = "School#1")) }

        // The broadcast that the geofence registration hands to Play services.
        GeofenceManager(app).pendingIntent.value.send(app, 0, transition("School#1", Geofence.GEOFENCE_TRANSITION_ENTER))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var history: List<AlertInfo> = emptyList()
        AdsTestRun.runFor(20_000) {
            // Read on Dispatchers.IO, with the same coordinates the area and the fence use.
            history = runBlocking(Dispatchers.IO) { DatabaseManager.instance.alertDao().getAreaHistory(1, "", 40.7, -74.0) }
            history.isNotEmpty() && notifications.allNotifications.isNotEmpty()
        }
        assertEquals(listOf("School" to true), history.map { it.areaTitle to it.isEnter })
        // savedIntent is the Intent that the notification's PendingIntent would open.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("You entered School", opened.getBundleExtra("n_ck_used")!!.getString("title"))
        // The expanded view, as the shade shows it, carries the alert's title.
        val expanded = notifications.allNotifications.single().bigContentView.apply(app, FrameLayout(app))
        assertEquals("You entered School", expanded.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("track_phone/dangerous_zone/detail", opened.getBundleExtra("n_ck_used")!!.getString("jump_act"))
    }
}
