/*
 * Tests the notification toolbar switch and the resident notification behind it. The
 * "user_set_notification_toolbar" value is set first to choose the switch's starting state.
 * flipTheSwitch then opens NotificationToolbarActivity and taps the switch. Switching on must
 * start LocationService, which is then created and sent a start command so that its foreground
 * notification can be checked for its id, a visible channel, the saved weather temperature and a
 * home button. Switching off and confirming must stop the service.
 */
package com.brivono.finder.torres.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util2.ClientHolder
import com.brivono.finder.torres.R
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.service.LocationService
import com.brivono.finder.torres.setting.NotificationToolbarActivity
import com.brivono.finder.torres.weather.LocWeatherUtil
import nano.Weather
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun locationGranted() {
        // Fine location is granted before each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Taps the toolbar screen's switch (its second clickable, after back), then [then]. */
    private fun flipTheSwitch(then: () -> Unit = {}) {
        // use closes the scenario only after then has run, so a dialog clicked inside then is
        // still on screen.
        ActivityScenario.launch(NotificationToolbarActivity::class.java).use {
            // Index 1 relies on the clickable order being back button first, then the switch.
            rule.onAllNodes(hasClickAction())[1].performClick()
            then()
        }
    }

    @Test
    fun switchedOnTheLocationServiceRunsUnderTheResidentNotificationWithWeatherAndItsTapOpensHome() {
        // Starting from false means the tap turns the toolbar on.
        ClientHolder.client.set("user_set_notification_toolbar", false)
        // The saved weather is the source of the temperature that the notification shows below.
        LocWeatherUtil.saveWeatherResponse(Weather.WeatherResponse().apply {
            rtWeather = Weather.RtWeather().apply { code = "04"; temp = 21.0 }
            sunrises = arrayOf(Weather.Sunrise().apply { sunrise = "06:00"; sunset = "18:00" })
        }, app)
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing after idling leaves only the service that the switch starts for
        // nextStartedService to return.
        shadowOf(app).clearStartedServices()

        flipTheSwitch()

        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        // The service is not run by the framework here, so it is built from the recorded intent,
        // with flags 0 and start id 1.
        val controller = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(10864, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        // Its channel lets it show: Android shows nothing from a channel of importance NONE.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId).importance)
        val shown = notification.bigContentView.apply(app, null)
        // The expected text comes from the same formatter with false and 21.0, so the check does
        // not depend on the temperature format.
        assertEquals(LocWeatherUtil.formatTemperatureText(false, 21.0, app),
            shown.findViewById<android.widget.TextView>(R.id.weatherTemp)!!.text.toString())
        // The collapsed notification's app icon opens home.
        notification.contentView.apply(app, null).findViewById<View>(R.id.home)!!.performClick()
        // The start is read from the application's shadow because it comes from the notification's
        // view rather than from an activity.
        assertEquals(MainTrackListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        controller.destroy()
    }

    @Test
    fun switchedOffAndConfirmedInTheToolbarScreenTheServiceStops() {
        // Starting from true means the tap turns the toolbar off, which asks for confirmation.
        ClientHolder.client.set("user_set_notification_toolbar", true)

        // The confirm button is clicked inside then, while the toolbar screen is still open.
        flipTheSwitch { rule.onNodeWithText(app.getString(R.string.confirm)).performClick() }

        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
