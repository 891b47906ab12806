/*
 * Tests FcmMessagingService as Firebase would drive it. An incoming data message with a title
 * becomes a notification that opens SplashActivity with the same text, and a new token is uploaded
 * to the local backend and the time-zone topics are subscribed. The client helper reads back,
 * through the backend's tool endpoint, what the backend kept for a device. The token test waits on
 * both the backend record and the logged topic event, since both happen in the background.
 */
package com.brivono.finder.torres.fcm

import com.brivono.finder.torres.AdsTestRun
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import analytics.EventLogger
import app.util.DeviceIdHelper
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FcmMessagingServiceTest {
    @Test
    fun aPushWithATitleIsShownAndOpensTheSplashWithItsText() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted first, since posting needs this permission on newer Android levels.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        // Only a data payload is sent, so the title reaches the service through the message's data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Anna arrived home").build())

        // The notification is looked up by id 1088.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1088)
        assertEquals("Anna arrived home", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The content intent's saved intent is what a tap on the notification would start.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("Anna arrived home", opened.getStringExtra("key_fcm_content"))
    }

    /** What the backend replacement keeps of this device's FCM calls, or null before any. */
    private fun client(device: String): JsonObject? {
        val connection = URL(LocalBackend.baseUrl + "tool-api/fcm/client/" + device).openConnection() as HttpURLConnection
        // Any answer other than 200, as before the device's first FCM call, yields null.
        return if (connection.responseCode == 200) JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject else null
    }

    @Test
    fun aNewTokenIsUploadedWithTheClientInfoAndTheTimeZoneTopicsAreSubscribed() {
        LocalBackend.start()
        LocalBackend.device("fcm-device")
        val app = ApplicationProvider.getApplicationContext<App>()
        // Sets up the app's providers as at process start, before the service is created.
        ProcessStart.providers(app)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        // What Firebase calls once it has the device's token.
        service.onNewToken("token-1")

        // rawOffset leaves out daylight saving; in minutes, UTC+1 gives 60.
        val zone = TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong())
        // The bucket is the device hash mod 10: a hash of 1234 at an offset of 60 names pm_60_4.
        val bucketTopic = "pm_${zone}_${DeviceIdHelper.getDeviceHash(app) % 10}"
        // Polls for up to 20 seconds until the backend holds token-1 and a topic event has been
        // logged.
        AdsTestRun.runHeld(20_000) {
            client("fcm-device")?.get("fcmToken")?.asString == "token-1" && EventLogger.get(app).events.any { it.name == "firebase_topic_name" }
        }
        val client = client("fcm-device")!!
        assertEquals("token-1", client["fcmToken"].asString)
        // The same token also reaches the client info upload.
        assertEquals("token-1", client["clientInfoToken"].asString)
        assertTrue(client["appInstanceId"].asString.isNotEmpty())
        // Matches the offset computed here from the same default TimeZone.
        assertEquals(zone, client["timeZoneMinutes"].asLong)
        // Both time-zone topics were subscribed (FirebaseMessaging queues them) before the bucket topic is logged.
        assertEquals(bucketTopic, EventLogger.get(app).events.last { it.name == "firebase_topic_name" }.params["topic_name"])
    }
}
