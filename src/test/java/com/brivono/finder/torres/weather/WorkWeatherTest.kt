/*
 * Checks the hourly weather refresh: opening home enqueues unique periodic work named weather, and
 * its first run saves the weather for the last location that the app's location manager recorded.
 * The test first feeds a GPS fix in Tokyo through the shadow location manager. It waits until
 * LocationManager holds that fix, so the worker has a position to use. It then waits for the work
 * to return to ENQUEUED with its next run more than half an hour away, and for Tokyo's weather to
 * be stored.
 */
package com.brivono.finder.torres.weather

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.manager.LocationManager
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkWeatherTest {
    @Test
    fun homeSchedulesTheHourlyRefreshWhoseRunSavesTheWeatherOfTheLastKnownLocation() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        ProcessStart.providers(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // The app's location manager starts before the fix is simulated, so the fix can reach
        // lastInfo.
        LocationManager.getInstance().startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.69; longitude = 139.70 })
        AdsTestRun.runHeld(20_000) { LocationManager.getInstance().lastInfo?.lat == 35.69 }

        // Home schedules the refresh; WorkManager runs its first period at once while the app is in front,
        // the next ones through JobScheduler and its job service.
        val home = Robolectric.buildActivity(MainTrackListActivity::class.java).setup()
        AdsTestRun.runHeld(20_000) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather").get().singleOrNull()
            // Back to waiting, its next period an hour on: the first one has run and saved its weather.
            work?.state == WorkInfo.State.ENQUEUED && work.nextScheduleTimeMillis > System.currentTimeMillis() + 30 * 60_000 &&
                LocWeatherUtil.loadWeatherResponse(app)?.ipLocation?.city == "Tokyo"
        }
        home.pause().stop().destroy()

        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather").get().single()
        // The period is one hour, 3,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(1), info.periodicityInfo!!.repeatIntervalMillis)
        // Thirty minutes (1,800,000 ms) is the bound: a next run this far off belongs to the
        // following period, not the first.
        assertTrue(info.nextScheduleTimeMillis > System.currentTimeMillis() + 30 * 60_000)
        assertEquals("Tokyo", LocWeatherUtil.loadWeatherResponse(app)!!.ipLocation.city)
    }
}
