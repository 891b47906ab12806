/*
 * Checks that a category card on the nearby places screen opens a Google Maps search centred on
 * the device's last location fix. The test grants fine location, enables the shadow GPS provider,
 * calls startLocation on the app's LocationManager singleton and then simulates a fix. It waits
 * until that singleton's locationFlow emits a non-null value before launching the screen, so the
 * click sees the fix. The expected URL carries those same coordinates.
 */
package com.brivono.finder.torres.nearby

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import com.brivono.finder.torres.ComposeScreen
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NearbyPlacesActivityTest {
    /**
     * The backend is started once for the whole class, before any test runs.
     */
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @get:Rule
    val screen = ComposeScreen()

    @Test
    fun aCardOpensGoogleMapsSearchingAroundTheLastFix() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // The permission and the enabled provider are set before startLocation, and the fix is
        // simulated only after it.
        LocationManager.getInstance().startLocation(app)
        shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeout fails the test after 5000 ms if no fix arrives, instead of letting
        // runBlocking hang.
        runBlocking { withTimeout(5000) { LocationManager.getInstance().locationFlow.filterNotNull().first() } }

        val activity = screen.launch(NearbyPlacesActivity::class.java)
        screen.click(activity, "Food")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.maps.MapsActivity", opened.component!!.className)
        // "Food" is the card's text, 48.85,2.35 is the simulated fix, and 16z is the zoom level in
        // the URL.
        assertEquals("https://www.google.com/maps/search/Food/@48.85,2.35,16z/data=!3m1!4b1", opened.dataString)
    }
}
