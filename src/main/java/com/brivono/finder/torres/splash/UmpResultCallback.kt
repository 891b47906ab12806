package com.brivono.finder.torres.splash

import analytics.EventLogger
import com.google.android.ump.FormError
import app.consent.ConsentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
Callback for the result of the User Messaging Platform (UMP) consent request on the splash screen.
It logs the result together with the error details and the elapsed request time,
then resumes the waiting coroutine.
 */
class UmpResultCallback(
    val activity: SplashActivity, val requestStartTime: Long, continuation: CancellableContinuation<Boolean>
) : ConsentManager.ResultListener {

    val continuation : CancellableContinuation<Boolean>  ;
    override fun onResult(error: FormError?, status: String?) {
        // Elapsed milliseconds, so requestStartTime must come from System.currentTimeMillis.
        val interval: Long = System.currentTimeMillis() - requestStartTime
        val hashMap = linkedMapOf<String, Any?>(Pair("source", "splash"), Pair("ump_status", status))
        hashMap.put("ump_request_time", interval)
        // Error code and message are added only when an error was reported.
        if (error != null) {
            hashMap.put("ump_error_code", error.errorCode)
            hashMap.put("ump_error_msg", error.message)
        }
        EventLogger.getInstance(activity).logEvent("event_ump_result", hashMap)
        // Resumes with whether ads can load, not with the consent status; onResult must run once,
        // since a second resume throws.
        continuation.resume(activity.adLoader.canShowAds())
    }
    init {
        this.continuation = continuation
    }
}
