package com.brivono.finder.torres.alert

import android.content.Context
import com.brivono.finder.torres.App

/** Counts kept across starts: how often the alert-area tip was used since the last watched video. */
class TimeMarkUtil private constructor() {
    private val prefs = App.getInstance().getSharedPreferences("time_mark", Context.MODE_PRIVATE)

    /** Counts this use of the tip and returns the uses since the last clear. */
    fun areaAlertTipsCount(): Int {
        val count = prefs.getInt("area_alert_tips_count", 0) + 1
        prefs.edit().putInt("area_alert_tips_count", count).apply()
        return count
    }

    fun clearAreaAlertTipsCount() {
        prefs.edit().remove("area_alert_tips_count").apply()
    }

    companion object {
        fun getInstance() = TimeMarkUtil()
    }
}
