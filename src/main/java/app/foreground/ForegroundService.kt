package app.foreground

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A service that runs in the foreground with one notification; [instance] is the one running.
 */
abstract class ForegroundService : Service() {
    protected abstract val notificationId: Int

    protected abstract fun createNotification(): Notification

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        postNotification()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Puts the service in the foreground, or refreshes its notification when it already is. */
    fun postNotification() {
        startForeground(notificationId, createNotification())
    }

    companion object {
        lateinit var instance: ForegroundService
            private set
    }
}
