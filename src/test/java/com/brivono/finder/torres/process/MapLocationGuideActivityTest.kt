/*
 * Tests MapLocationGuideActivity, the guide opened for a new friend passed as "key_extra_data".
 * With fine, coarse and background location held, the guide goes from its start page to the
 * background location page. It then offers an alert area for the friend, and taking that finishes
 * the guide with RESULT_OK and the friend, with AlertAreaActivity as the last screen started. With
 * only notifications held, the location page asks for permission. The test grants what was asked,
 * reports the result to the guide itself and expects the background location page. Each page is
 * recognised by its string resource.
 */
package com.brivono.finder.torres.process

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapLocationGuideActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Opens the map guide for a new friend, Mum, as the add-friend flow does. */
    private fun openGuideForMum(app: App) = Robolectric.buildActivity(MapLocationGuideActivity::class.java,
        Intent(app, MapLocationGuideActivity::class.java).putExtra("key_extra_data",
            Track.TrackUserInfo().apply { trackId = "guide-mum-code"; nickName = "Mum"; sex = 2; trackState = 1 })).setup()

    @Test
    fun withLocationGrantedTheGuideEndsOnTheNewAreaScreenForTheFriend() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // All three location permissions are held, so the location pages have nothing to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val controller = openGuideForMum(app)
        val guide = controller.get()

        compose.onNodeWithText(app.getString(R.string.guide_description_content)).assertExists()
        compose.onNodeWithText(app.getString(R.string.guide_start)).performClick()
        // Location is held, so the guide skips to background location, which is held too.
        compose.onNodeWithText(app.getString(R.string.guide_background_location_content)).assertExists()
        compose.onNodeWithText(app.getString(R.string.guide_allow)).performClick()
        // The alert page's text is formatted with the friend's nickname, "Mum".
        compose.onNodeWithText(app.getString(R.string.guide_add_alert_content, "Mum")).assertExists()
        compose.onNodeWithText(app.getString(R.string.guide_add_alert_area)).performClick()
        // The area page's full-screen ad comes first; the result is set once the ad flow ends.
        val start = System.nanoTime()
        // This loop runs on the wall clock. Every 100 ms of real time it moves the main looper's
        // clock on by a second, and it stops once the guide finishes or 20 s (20_000_000_000 ns)
        // have passed. If the guide never finished, the asserts below fail.
        while (!guide.isFinishing && System.nanoTime() - start < 20_000_000_000) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
        assertEquals("Mum", shadowOf(guide).resultIntent.getParcelableExtra<Track.TrackUserInfo>("key_extra_data")!!.nickName)
        // The new area's screen opens (after the area page's ad, if one showed).
        val started = generateSequence { shadowOf(guide).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(AlertAreaActivity::class.java.name, started.last())
        controller.pause().stop().destroy()
    }

    @Test
    fun grantingLocationInTheDialogMovesTheGuideOnToBackgroundLocation() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Only notifications are granted, so the location page will have to ask.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = openGuideForMum(app)
        val guide = controller.get()

        compose.onNodeWithText(app.getString(R.string.guide_start)).performClick()
        // Notifications are held, so the guide goes on to the location page, whose button asks.
        compose.onNodeWithText(app.getString(R.string.guide_allow)).performClick()
        // This second tap is on the location page, and it records a permission request on the
        // guide's shadow.
        compose.onNodeWithText(app.getString(R.string.guide_allow)).performClick()
        val asked = shadowOf(guide).lastRequestedPermission
        // Robolectric answers no permission request, so the test grants the requested permissions
        // on the app itself.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // A fresh IntArray holds only zeros, which equal PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

        compose.onNodeWithText(app.getString(R.string.guide_background_location_content)).assertExists()
        controller.pause().stop().destroy()
    }
}
