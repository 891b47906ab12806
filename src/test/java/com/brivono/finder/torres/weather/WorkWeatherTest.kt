package com.brivono.finder.torres.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.manager.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkWeatherTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theWorkerSavesTheWeatherOfTheLastKnownLocation() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        LocationManager.getInstance().startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.69; longitude = 139.70 })
        waitFor { LocationManager.getInstance().lastInfo != null }

        WorkManager.initialize(app, Configuration.Builder().build())
        val request = OneTimeWorkRequest.Builder(WorkWeather::class.java).build()
        WorkManager.getInstance(app).enqueue(request)
        waitFor { LocWeatherUtil.loadWeatherResponse(app) != null }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state)
        assertEquals("Tokyo", LocWeatherUtil.loadWeatherResponse(app)!!.ipLocation.city)
    }
}
