/*
 * Seeds the local backend with a friend's track spread over two days, then opens the track screen
 * for that friend from a second device and inspects its view model. The friend's device reports
 * five points: three at 09:00, 10:00 and 11:00 two days ago, and two today at 08:00 and 12:00. The
 * tracker device then adds the friend by code and launches MapLocusActivity with the friend's
 * info. The screen must list today's three entries and draw a path over a MapView. After the date
 * picker is confirmed on the install day, it must list that day and draw exactly its three points,
 * with the camera on the last one.
 */
package com.brivono.finder.torres.locus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.tracking.TrackingApi
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.google.android.gms.maps.MapView
import com.google.common.base.j
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MapLocusActivityTest {
    @get:Rule val screen = ComposeScreen()

    /**
     * Walks the view tree depth first and returns true if this view or any descendant is an
     * instance of type.
     */
    private fun View.holds(type: Class<*>): Boolean =
        type.isInstance(this) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(type) })

    @Test
    fun aFriendsTrackForTodayIsListedAndDrawnAndAnEarlierDayPickedOnTheWheelShowsOnlyThatDaysTrack() {
        // Installed two days ago: the wheel offers that day to today and opens on that day.
        val context = ApplicationProvider.getApplicationContext<App>()
        // 09:00 local time two days ago, in epoch milliseconds.
        val earlier = LocalDate.now().minusDays(2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The package's first install time is set to that moment, which is where the date wheel
        // starts.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = earlier
        val api = j.g(LocalBackend.start()).create(TrackingApi::class.java)
        // The trackId read below, and every report in the loop, happen after switching to the
        // locus-friend device.
        LocalBackend.device("locus-friend")
        val friendCode = runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        val morning = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Noon is morning plus 4 × 3,600,000 ms, which gives 12:00.
        val noon = morning + 4 * 3600_000L
        // Three hourly points two days ago at latitudes 48.80, 48.90 and 49.00, and two points
        // today at 51.50 and 51.60, all at longitude -0.12.
        for ((time, lat) in listOf(earlier to 48.80, earlier + 3600_000L to 48.90, earlier + 7200_000L to 49.00, morning to 51.50, noon to 51.60)) runBlocking {
            api.reportLocation(Track.ReportLocationRequest().apply {
                location = Track.Location().apply { latitude = lat; longitude = -0.12; currentTs = time }
                trackingAllowedState = 1
            })
        }
        LocalBackend.device("locus-tracker")
        // The tracker device adds the friend by its code with trackState 1 and the nickname Kid.
        runBlocking { api.addTrackingUser(Track.AddTrackingUserRequest().apply { trackId = friendCode; nickName = "Kid"; trackState = 1; sex = 1 }) }

        val extra = Bundle().apply {
            putParcelable("track_info", Track.TrackUserInfo().apply { trackId = friendCode; nickName = "Kid" })
            putBoolean("is_me", false)
        }
        // The bundle travels under key_trigger_extra, with is_me false to mark another person's
        // track.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MapLocusActivity::class.java).putExtra("key_trigger_extra", extra)
        val activity = screen.launch(MapLocusActivity::class.java, intent)
        val model = ViewModelProvider(activity)[MapLocusViewModel::class.java]
        // Waits up to 10 s for the first grouped list to arrive.
        screen.waitFor(10_000) { model.groupedTrackItems.value.isNotEmpty() }

        // The day's start-to-end entry, then one stop per place.
        val items = model.groupedTrackItems.value
        // Today's two points lie at different places, so the list holds the day entry plus two
        // stops, which makes 3.
        assertEquals(3, items.size)
        val format = model.getTimestampFormatter()
        // Both times are formatted with the model's own formatter so the check follows its locale.
        // The title serves as the failure message.
        assertTrue(items[0].title, items[0].title.contains(format.format(Date(morning))) && items[0].title.contains(format.format(Date(noon))))
        // Over the map, the track is drawn point by point; the date row opens the picker.
        assertTrue(activity.window.decorView.holds(MapView::class.java))
        assertTrue(screen.waitFor { model.primaryPath.value.isNotEmpty() })
        // Clicks the node whose text is the current date range, which opens the picker. Confirming
        // without turning the wheel keeps the day the wheel opens on, which is the install day.
        screen.click(activity, model.dateRange.value)
        screen.click(activity, activity.getString(R.string.loadmore_confirm))
        assertTrue(screen.waitFor(10_000) { model.groupedTrackItems.value.firstOrNull()?.title?.contains(format.format(Date(earlier))) == true })
        // Every point of that day is drawn, and the camera ends on the latest one.
        assertTrue(screen.waitFor { model.primaryPath.value.map { it.latitude } == listOf(48.80, 48.90, 49.00) })
        // The secondary path holds the same three points, and the camera centre sits on 49.00, the
        // latest of them.
        assertTrue(screen.waitFor { model.secondaryPath.value.size == 3 && model.cameraCenter.value.latitude == 49.00 })
    }
}
