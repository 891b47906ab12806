package com.brivono.finder.torres.notification

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.R
import com.brivono.finder.torres.service.LocationService
import com.brivono.finder.torres.setting.NotificationToolbarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {
    @get:Rule val rule = createAndroidComposeRule<NotificationToolbarActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun switchedOnTheLocationServiceRunsUnderTheResidentNotificationWithWeather() {
        shadowOf(app).clearStartedServices()
        startLocationService(true)

        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(10864, shadowOf(service).lastForegroundNotificationId)
        val shown = shadowOf(service).lastForegroundNotification.bigContentView.apply(app, null)
        assertEquals("--", shown.findViewById<android.widget.TextView>(R.id.weatherTemp)!!.text.toString())
    }

    @Test
    fun switchedOffInTheToolbarScreenTheServiceIsNotStarted() {
        rule.onAllNodes(hasClickAction())[1].performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.confirm)).performClick()
        shadowOf(app).clearStartedServices()

        startLocationService(true)

        assertNull(shadowOf(app).nextStartedService)
    }
}
