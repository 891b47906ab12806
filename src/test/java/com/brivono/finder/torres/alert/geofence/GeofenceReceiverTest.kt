package com.brivono.finder.torres.alert.geofence

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GeofenceReceiverTest {
    /** The broadcast Play services sends when the fence [key] is crossed. */
    private fun transition(key: String, kind: Int): Intent {
        val fence = Geofence.Builder().setRequestId(key).setCircularRegion(40.7, -74.0, 100f)
            .setTransitionTypes(kind).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        val parcel = Parcel.obtain().also { (fence as Parcelable).writeToParcel(it, 0) }
        return Intent().putExtra("com.google.android.location.intent.extra.transition", kind)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
    }

    @Test
    fun enteringMyAreaWritesAnEnterRowToTheAlertHistory() {
        runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().insert(AlertArea(title = "School", lat = 40.7, lng = -74.0, geofenKey = "School#1")) }

        GeofenceReceiver().onReceive(ApplicationProvider.getApplicationContext(), transition("School#1", Geofence.GEOFENCE_TRANSITION_ENTER))

        var history: List<AlertInfo> = emptyList()
        for (i in 0 until 100) {
            history = runBlocking(Dispatchers.IO) { DatabaseManager.instance.alertDao().getAreaHistory(1, "", 40.7, -74.0) }
            if (history.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("School" to true), history.map { it.areaTitle to it.isEnter })
    }
}
