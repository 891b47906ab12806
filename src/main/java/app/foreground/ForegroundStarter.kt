package app.foreground

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts foreground services and tells whether one already runs in the foreground.
 */
class ForegroundStarter private constructor(private val context: Context) {

    /**
     * Starts the service of [intent]. A caller in the foreground starts it as a foreground service;
     * a background caller (e.g. a push message) starts it plainly, and the service promotes itself.
     * [onRefused] runs when the system does not allow the start now.
     */
    fun startInBackground(intent: Intent, onRefused: () -> Unit, fromForeground: Boolean) {
        try {
            if (fromForeground) {
                ContextCompat.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            onRefused()
        }
    }

    companion object {
        @Volatile
        private var starter: ForegroundStarter? = null

        fun getInstance(context: Context): ForegroundStarter =
            starter ?: synchronized(this) {
                starter ?: ForegroundStarter(context.applicationContext).also { starter = it }
            }

        /** True when the app's service [component] runs in the foreground. */
        @Suppress("DEPRECATION")
        fun isServiceForeground(context: Context, component: ComponentName): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.getRunningServices(Int.MAX_VALUE).any { it.service == component && it.foreground }
        }
    }
}
