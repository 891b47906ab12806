package com.brivono.finder.torres.locus

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.tracking.TrackingApi
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.google.common.base.j
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MapLocusActivityTest {
    @Test
    fun aFriendsTrackForTodayIsFetchedFromTheBackendAndListed() {
        val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)
        LocalBackend.device("locus-friend")
        val friendCode = runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        val morning = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val noon = morning + 4 * 3600_000L
        for ((time, lat) in listOf(morning to 51.50, noon to 51.60)) runBlocking {
            api.reportLocation(Track.ReportLocationRequest().apply {
                location = Track.Location().apply { latitude = lat; longitude = -0.12; currentTs = time }
                trackingAllowedState = 1
            })
        }
        LocalBackend.device("locus-tracker")
        runBlocking { api.addTrackingUser(Track.AddTrackingUserRequest().apply { trackId = friendCode; nickName = "Kid"; trackState = 1; sex = 1 }) }

        val extra = Bundle().apply {
            putParcelable("track_info", Track.TrackUserInfo().apply { trackId = friendCode; nickName = "Kid" })
            putBoolean("is_me", false)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MapLocusActivity::class.java).putExtra("key_trigger_extra", extra)
        val activity = Robolectric.buildActivity(MapLocusActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[MapLocusViewModel::class.java]
        repeat(50) { if (model.groupedTrackItems.value.isEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

        // The day's start-to-end entry, then one stop per place.
        val items = model.groupedTrackItems.value
        assertEquals(3, items.size)
        val format = model.getTimestampFormatter()
        assertTrue(items[0].title, items[0].title.contains(format.format(Date(morning))) && items[0].title.contains(format.format(Date(noon))))
    }
}
