package app.analytics

import analytics.EventLogger
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    @Test
    fun screenEventReachesTheSinkWithItsParameter() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As SplashActivity reports a tap on an FCM notification.
        EventTracker.putValue(context, "event_fcm_notification_click", "content", "news_1")

        val event = EventLogger.get(context).events.last()
        assertEquals("event_fcm_notification_click", event.name)
        assertEquals(mapOf("content" to "news_1"), event.params)
    }
}
