/*
 * Writes a relative label for the last location fix into the given state: a 'now' string within
 * five minutes, then today's time, yesterday's time or a time with date, each formatted into a
 * string resource.
 */
package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal fun updateTimeLabel(context: Context, lastLocationTime: Long, time: MutableState<String>) {
    val currentTimeMillis = System.currentTimeMillis()
    val elapsedTime = currentTimeMillis - lastLocationTime
    // The bound is inclusive, and a fix time ahead of the clock also gives a negative elapsed
    // value and the 'now' label.
    time.value = if (elapsedTime <= TimeUnit.MINUTES.toMillis(5)) {
        context.getString(R.string.time_last_location_time_valid_now_display)
    } else {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = lastLocationTime
        val calendarToday = Calendar.getInstance()
        if (calendar.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR)) {
            val dateFormat = java.text.SimpleDateFormat("HH:mm", context.resources.configuration.locale )
            try {
                context.getString(R.string.time_last_location_time_over_five_min_display, dateFormat.format(lastLocationTime))
            } catch (e: Exception) {
                ""
            }
        } else {
            // Moves the comparison calendar back 24 hours to test for yesterday: a fix at 23:50
            // seen at 00:20 fails the same-day check, then matches here and shows 23:50.
            calendarToday.timeInMillis = currentTimeMillis - TimeUnit.DAYS.toMillis(1)
            if (calendar.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR)) {
                val dateFormat = java.text.SimpleDateFormat("HH:mm", context.resources.configuration.locale )
                try {
                    context.getString(R.string.time_last_location_time_over_one_day_display, dateFormat.format(lastLocationTime))
                } catch (e: Exception) {
                    ""
                }
            } else {
                val dateFormat = java.text.SimpleDateFormat("HH:mm, MMM dd", context.resources.configuration.locale )
                val formattedTime = dateFormat.format(lastLocationTime)
                // A format failure from the string resource yields an empty label instead of
                // throwing.
                try {
                    context.getString(R.string.time_last_location_time_display, formattedTime)
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }
}
