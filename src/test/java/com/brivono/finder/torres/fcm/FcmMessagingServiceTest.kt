package com.brivono.finder.torres.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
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
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Anna arrived home").build())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1088)
        assertEquals("Anna arrived home", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("Anna arrived home", opened.getStringExtra("key_fcm_content"))
    }
}
