/*
 * Fills a history view model with a default date range, running from midnight of the install day
 * to the end of today, as both display text and millis. It then watches the alert store's status
 * to set search visibility. All of this runs in the view model's scope, and the coroutine stays in
 * the status collection for as long as that flow runs.
 */
package com.brivono.finder.torres.alert.history

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun AlertHistoryViewModel2.loadData(context: Context) {
    viewModelScope.launch {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // The range starts on the day the app was installed and ends today
        val startTime = try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val firstInstallTime = packageInfo.firstInstallTime
            val date = Date(firstInstallTime)
            date.time
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package is not found, the range starts today instead.
            System.currentTimeMillis()
        }
        val endCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val endTime = endCalendar.timeInMillis

        // The start is moved back to midnight of the install day, so an install at 14:30 starts
        // the range at 00:00:00 that day.
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = startTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startTimeCounted = startCalendar.timeInMillis
        startDateText.value = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(startTimeCounted)
        endDateText.value = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(endTime)
        startDateMillis.value = startTimeCounted
        endDateMillis.value = endTime

        DatabaseManager.instance.alertDao().statusFlow.collectLatest {
            // Search is shown only when the status value is exactly 0.
            isSearchVisible.value = it == 0
        }
    }
}
