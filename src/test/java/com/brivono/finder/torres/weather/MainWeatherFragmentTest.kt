/*
 * Checks that the weather tab, hosted alone in a plain fragment activity, shows the backend's
 * weather for the device's GPS fix. The test grants fine location, enables the GPS provider in the
 * shadow location manager and adds the fragment. It then simulates a fix in Tokyo and waits for
 * the Compose tree to show the moderate-visibility text and the city name.
 */
package com.brivono.finder.torres.weather

import com.brivono.finder.torres.AdsTestRun
import android.Manifest
import android.content.Context
import android.location.Location
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainWeatherFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTabShowsTheWeatherOfTheDevicesFixFromTheBackend() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // commitNow attaches the fragment at once, so its view exists before the fix is simulated.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainWeatherFragment()).commitNow()

        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.69; longitude = 139.70 })
        // Polls the semantics tree for up to twenty seconds until the visibility text appears.
        AdsTestRun.runHeld(20_000) { compose.onAllNodesWithText(app.getString(R.string.weather_vis_mid)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Tokyo", substring = true).fetchSemanticsNodes().isNotEmpty())
        // Tokyo's 9 km visibility (given in metres) reads as moderate.
        assertTrue(compose.onAllNodesWithText(app.getString(R.string.weather_vis_mid)).fetchSemanticsNodes().isNotEmpty())
        // Its views stop their animations, which would otherwise keep later tests' main looper busy.
        controller.pause().stop().destroy()
    }
}
