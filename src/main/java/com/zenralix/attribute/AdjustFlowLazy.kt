/*
 * Builds, on each invocation, a hot SharedFlow of Adjust attribution values. Inside callbackFlow
 * it configures and starts the Adjust SDK, forwards attribution-change callbacks into the flow,
 * and hooks activity lifecycle callbacks that pause and resume Adjust and can resend the current
 * attribution. shareIn with SharingStarted.Eagerly on a Main-dispatcher scope starts the producer
 * at once, and a replay of 0 means a collector only sees values sent after it subscribes.
 */
package com.zenralix.attribute

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

internal class AdjustFlowLazy(
    private val attributionUtils: AttributionUtils
) : () -> SharedFlow<AdjustAttribution> {
    override fun invoke(): SharedFlow<AdjustAttribution> {
        return callbackFlow<AdjustAttribution> {
            val adjustConfig = AdjustConfig(
                /* context = */ attributionUtils.context.applicationContext,
                /* appToken = */ "YOUR_ADJUST_APP_TOKEN",
                /* environment = */ AdjustConfig.ENVIRONMENT_PRODUCTION,
                true
            )
            run {
                adjustConfig.setLogLevel(LogLevel.SUPRESS)
                adjustConfig.setOnAttributionChangedListener {
                    // trySend does not suspend inside the SDK callback; if the channel buffer is
                    // full, the value is dropped instead of blocking.
                    trySend(it)
                }
                Adjust.onCreate(adjustConfig)
                attributionUtils.context.registerActivityLifecycleCallbacks(object :
                    AttributionUtils.ActivityLifecycleCallbacksBase() {
                    override fun onActivityPaused(activity: Activity) {
                        Adjust.onPause()
                    }

                    override fun onActivityResumed(activity: Activity) {
                        Adjust.onResume()
                        // On every resume, Adjust's attribution is resent only while the stored
                        // attribute still has none, so a missed change callback is made up later.
                        if (Adjust.getAttribution() != null) {
                            if (!attributionUtils.currentAttribute.hasAttribution()) {
                                trySend(Adjust.getAttribution())
                            }
                        }
                    }
                })
            }
            // Called by hand because the lifecycle callback fires only on later resumes, not for
            // an activity that was already resumed.
            Adjust.onResume()
            if (Adjust.getAttribution() != null) {
                //当前归因为自然量时，再发送一次 Adjust 的归因
                if ("organic".equals(attributionUtils.currentAttribute.mediaSource, ignoreCase = true)) {
                    trySend(Adjust.getAttribution())
                }
            }
            // Keeps the producer open; callbackFlow fails if its block returns without awaitClose.
            awaitClose()
        }.shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, 0)
    }
}
