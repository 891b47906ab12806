package com.zennorel.boost.junkcleaner.tracker

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holding a Context in a static field raises a lint warning, suppressed here.
 */
@SuppressLint("StaticFieldLeak")
object TrackerState {
    @JvmField
    var appContext: Context? = null
    @JvmField
    var trackingId: String? = null
    @JvmField
    var trackingKey: String? = null
    @JvmField
    val pendingEvents: ArrayList<Any> = ArrayList()
}
