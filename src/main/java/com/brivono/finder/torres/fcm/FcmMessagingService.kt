/*
 * Receives push tokens and messages from Firebase Cloud Messaging and reports both to the server
 * and to analytics. A new token is saved to preferences, handed to Adjust and sent through
 * fetchFcmToken with a shared retry counter. Once the analytics instance ID resolves, the token is
 * sent again with the time-zone offset, and the device subscribes to two time-zone topics. Sending
 * while offline registers NetworkAvailabilityCallback, which later calls requestSendFcmMessage
 * with a freshly read token. Incoming messages are logged and may start the location service; by
 * their style they refresh the resident notification, restart the service or show a tappable
 * notification that opens the splash screen.
 */
package com.brivono.finder.torres.fcm

import android.Manifest
import android.content.Intent
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.Util
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenralix.fcm.nano.FcmProto
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ProviderFactory
import com.brivono.finder.torres.R
import com.brivono.finder.torres.notification.showNotification
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.splash.SplashActivity
import app.analytics.EventTracker
import app.util.DeviceIdHelper
import app.util2.PreferenceStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import fcm.nano.Fcm
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FcmMessagingService: FirebaseMessagingService() {


    companion object{
        /**
         * Sends the token on an IO coroutine. Each failed attempt, whether a thrown exception or a
         * response whose a() is false, falls through to the retry code below, while a true a()
         * ends it.
         */
        fun requestSendFcmMessage(token: String?){
            if(SystemInfo.isNetworkAvailable(App.getInstance()).not()){
                // Without a connection, wait for one before sending the token.
                if(null==NetworkAvailabilityCallback.instance){
                    val networkRequest = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                    NetworkAvailabilityCallback.instance = NetworkAvailabilityCallback()
                    NetworkAvailabilityCallback.connectivityManager.registerNetworkCallback(networkRequest, NetworkAvailabilityCallback.instance!!)
                }
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    val request = FcmProto.FcmTokenRequest().also {
                        it.token = token
                    }

                    try {
                        val response = fcmApi.fetchFcmToken(request)
                        if (response.a()) {
                            return@launch
                        }
                    } catch (_: Exception) {

                    }
                    // Up to three retries, each one waiting longer.
                    retryCount++
                    if (retryCount > 3){
                        return@launch
                    }
                    // retryCount lives in the companion and is reset only by sendNewTokenToServer.
                    // From 0 the waits are 5 s, 10 s and 15 s, and the fourth failure (count 4)
                    // stops. The recursive call re-checks connectivity, so it may switch to the
                    // callback path.
                    delay(retryCount * 5000L)
                    requestSendFcmMessage(token)
                }
            }
        }

        /**
         * Entry point for every new token: it stores the token under key_fcm_token, passes it to
         * Adjust and resets the retry counter before the first send. It then waits for the
         * analytics instance ID to send client info.
         */
        fun sendNewTokenToServer(token: String){
            PreferenceStore.getPreferences().edit()
                .putString("key_fcm_token", token)
                .apply()

            Adjust.setPushToken(token, App.getInstance())

            retryCount = 0
            requestSendFcmMessage(token)

            FirebaseAnalytics.getInstance(App.getInstance()).appInstanceId.addOnCompleteListener(
                TokenCompleteListener(token)
            )

        }

        /**
         * Shared by every send, including sends started from NetworkAvailabilityCallback, which do
         * not reset it.
         */
        private var retryCount = 0

        /**
         * Created on first use and reused for both API calls.
         */
        private val fcmApi by lazy { ProviderFactory(2).invoke() as FcmApi }
    }

    /**
     * Runs when the analytics instance ID task finishes. Reading it.result from a failed task
     * throws, and the outer catch absorbs that, so neither client info nor topic subscriptions are
     * sent.
     */
    private class TokenCompleteListener (private val fcm: String?) : OnCompleteListener<String> {
        override fun onComplete(it: Task<String>) {
            GlobalScope.launch(Dispatchers.IO) {
                // Offset in minutes from the raw offset, which excludes daylight saving: UTC+8 is
                // 28800000 ms, giving 480; UTC-5 gives -300.
                val timeZone = TimeUnit.MILLISECONDS.toMinutes(
                    TimeZone.getDefault().rawOffset.toLong()
                )
                try {
                    val request = Fcm.UpdateClientInfoRequest().also { request ->
                        request.fcmToken = fcm
                        request.firebaseAppInstanceId = it.result.toString()
                        request.timeZone = timeZone
                    }
                    val response = fcmApi.updateClientInfo(request)
                    try {
                        // With 480 minutes this gives /topics/pm_480 and pm_480_<hash % 10>,
                        // splitting each zone into ten device buckets. It runs whenever
                        // updateClientInfo returned without throwing, whatever the response holds.
                        val tzTopic = "/topics/pm_$timeZone"
                        val tzBucketTopic = "pm_" + TimeUnit.MILLISECONDS.toMinutes(
                            TimeZone.getDefault().rawOffset.toLong()
                        ) + "_" + DeviceIdHelper.getDeviceHash(App.getInstance()) % 10

                        FirebaseMessaging.getInstance().subscribeToTopic(tzTopic)
                        FirebaseMessaging.getInstance().subscribeToTopic(tzBucketTopic)

                        // Stores the bucket topic under the same name that onMessageReceived
                        // reports as topic_name.
                        EventTracker.putValue(null, "firebase_topic_name", "topic_name", tzBucketTopic)

                        if (response.a()) {
                            TimeUnit.MILLISECONDS.toMinutes(
                                TimeZone.getDefault().rawOffset.toLong()
                            )
                        }
                    } catch (_: Exception) {

                    }
                } catch (_: Exception) {

                }
            }
        }
    }

    /**
     * Firebase calls this whenever the token is created or rotated; all handling is in
     * sendNewTokenToServer.
     */
    override fun onNewToken(token: String) {
        sendNewTokenToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Adjust uninstall-tracking pushes only clear a tracker key here and skip all logging and
        // notifications.
        if(Util.isAdjustUninstallDetectionPayload(message.data)){
            EventTracker.clearKey(null, "messaging_from_adjust")
            return
        }
        // Style picks the branch below. Messages without the key default to newNotification, which
        // falls into the notification-showing else branch.
        val style = if(message.data.containsKey("key_fcm_show_notification_style")) message.data["key_fcm_show_notification_style"].toString() else "newNotification"

        val openContents = LinkedHashMap<String, Any>()
        openContents.put("start", style)
        openContents.put("priority", message.priority)
        openContents.put("originalPriority", message.originalPriority)
        // Same string as the bucket topic subscribed in TokenCompleteListener, recomputed from the
        // current zone and device hash.
        openContents.put(
            "topic_name",
            "pm_" + TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong()) + "_" + DeviceIdHelper.getDeviceHash(App.getInstance()) % 10
        )
        EventTracker.sendEvent("event_fcm_notification_start", openContents, null)

        // High-priority messages start the location service at once, whatever their style.
        if(message.originalPriority == RemoteMessage.PRIORITY_HIGH) {
            startLocationService(false)
        }

        // Without a title no style branch runs, though the receive event below is still logged.
        if(message.data.containsKey("title")) {
            if (TextUtils.equals(style, "refreshFgsNotification")) {
                showNotification(this)
            } else if (TextUtils.equals(style, "restartFgs")) {
                // High-priority messages already started the service above, so restartFgs starts
                // it here only for the others, giving one start either way.
                if (message.originalPriority != RemoteMessage.PRIORITY_HIGH) {
                    startLocationService(false)
                }
            } else {
                val content = message.data["title"].toString()
                val openContents = LinkedHashMap<String, Any>()
                openContents.put("content", content)
                openContents.put("priority", message.priority)
                openContents.put("originalPriority", message.originalPriority)
                EventTracker.sendEvent("event_fcm_notification_show", openContents, null)
                val notificationManager = NotificationManagerCompat.from(this)
                // Without notification permission the show event is still logged but nothing is
                // posted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_GRANTED) {
                    val notificationManager = NotificationManagerCompat.from(this)
                    val builder = NotificationCompat.Builder(this, "com.brivono.finder.torres.notification_fcm")
                        .setSmallIcon(R.drawable.ic_notify)
                        .setAutoCancel(true)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                this.resources,
                                R.drawable.ic_notify
                            )
                        )
                        .setContentTitle(content)

                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("key_fcm_content", content)
                    // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras with the newest content. Android 12 and later require
                    // the added mutability flag.
                    val pi = PendingIntent.getActivity(this, 10886, intent, if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentIntent(pi)

                    // Channels exist only from Android O, and creating an existing channel again
                    // does not change its importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationChannel = NotificationChannel("com.brivono.finder.torres.notification_fcm", resources.getString(R.string.descriptionFCM), NotificationManager.IMPORTANCE_HIGH)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }

                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    val notification = builder.build()
                    // With a fixed ID, each new message replaces the previous notification rather
                    // than stacking.
                    notificationManager.notify(1088, notification)
                }
            }
        }

        // Process.getStartUptimeMillis needs Android N, so older devices skip both this event and
        // the delayed refresh.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Seconds since the process started; for example, 95000 ms gives 95, and integer
            // division drops the remainder.
            val due = (SystemClock.uptimeMillis() - Process.getStartUptimeMillis()) / 1000
            val contents = LinkedHashMap<String, Any>()
            contents["uptime"] = due
            contents["priority"] = message.priority
            contents["originalPriority"] = message.originalPriority
            contents["sendTime"] = message.sentTime
            EventTracker.sendEvent("event_fcm_receiver", contents, null)

            // Runs 20 s later on the main thread and posts the resident notification again.
            Handler(Looper.getMainLooper())
                .postDelayed({ showNotification(this) }, 20000L)
        }

    }
}
