package com.zennorel.boost.junkcleaner.tracker

import android.annotation.SuppressLint
import android.content.Context
import com.brivono.finder.torres.App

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
    /** Where FenriVex posts ad reports outside channel B0: the backend's tool-api/ad-report. */
    @JvmStatic
    val adReportUrl: String
        get() = App.baseUrl() + "tool-api/ad-report"
    /** Where IntegrityReporter posts outside channel B0: the backend's tool-api/anti-cheating. */
    @JvmStatic
    val integrityReportUrl: String
        get() = App.baseUrl() + "tool-api/anti-cheating"
}
