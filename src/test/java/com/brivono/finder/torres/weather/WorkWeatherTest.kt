package com.brivono.finder.torres.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.manager.LocationManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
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

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Test
    fun theWorkerSavesTheWeatherOfTheLastKnownLocation() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        LocationManager.getInstance().startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.69; longitude = 139.70 })
        waitFor { LocationManager.getInstance().lastInfo?.lat == 35.69 }

        // As WorkManager runs it (the app's WorkManager is a process singleton bound to an earlier test's App).
        val executor = Executors.newSingleThreadExecutor()
        val factory = Configuration.Builder().build().workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        val result = factory.createWorkerWithDefaultFallback(app, WorkWeather::class.java.name, params)!!.startWork()
        waitFor { result.isDone }

        assertEquals(ListenableWorker.Result.success(), result.get())
        assertEquals("Tokyo", LocWeatherUtil.loadWeatherResponse(app)!!.ipLocation.city)
    }
}
