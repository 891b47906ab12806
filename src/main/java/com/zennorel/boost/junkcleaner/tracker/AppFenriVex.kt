package com.zennorel.boost.junkcleaner.tracker

import app.fenrivex.FenriVex
import com.brivono.finder.torres.App

/**
 * The app's FenriVex. App creates the one instance and registers its listener with the
 * UniAdsManager as ad listener and load gate; [eventLogger] is that instance.
 */
class AppFenriVex(app: App) : FenriVex(app) {
    init {
        eventLogger = this
    }

    companion object {
        @JvmField
        var eventLogger: AppFenriVex? = null
    }
}
