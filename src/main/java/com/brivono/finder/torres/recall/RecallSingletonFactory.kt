/*
 * Produces one of several objects on demand, chosen by the kind passed at construction, as a
 * no-argument function returning Any?.
 */
package com.brivono.finder.torres.recall

import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import com.brivono.finder.torres.App
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import prefs.AppPreferences

class RecallSingletonFactory(
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 builds a new RecallAlertManager from the application context on every call;
            // nothing is cached here.
            0 -> {
                RecallAlertManager(
                    App.getInstance().applicationContext
                )
            }
            1 -> {
                ShareSecureCodeActivity.LocalNativeAdConfig
                throw NullPointerException()
            }
            2 -> {
                AnimatorSet()
            }
            // Kind 3 creates a Handler bound to the main looper, so whatever it runs executes on
            // the UI thread.
            3 -> {
                Handler(Looper.getMainLooper())
            }
            else -> {
                // Any other kind, negative ones included, returns the stored notification_config
                // value.
                AppPreferences
                    .getInstance(App.getInstance())
                    .read("notification_config")
            }
        }
    }
}
