/*
 * Adds display time strings to paged alert lists. Each PagingData from upstream has every
 * AlertInfo mapped to a copy carrying a time string, and the result is emitted to the wrapped
 * downstream collector.
 */
package com.brivono.finder.torres.alert.history

import androidx.paging.PagingData
import androidx.paging.map
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class CenterMapCollector<T>
    (private val downstream: FlowCollector<PagingData<AlertInfo>>):FlowCollector<T> {
    override suspend fun emit(value: T) {
        val res:PagingData<AlertInfo> = (value as PagingData<AlertInfo>).map { alertInfo ->

            // alerts from the last five minutes show a fixed label instead of a timestamp
            val string = alertInfo.alertTime.run {
                // An alert 2 minutes old (120000 ms, under 300000) gets the label, and one 10
                // minutes old is formatted. A future time gives a negative difference, so it also
                // gets the label.
                if (System.currentTimeMillis() - alertInfo.alertTime < TimeUnit.MINUTES.toMillis(5)) App.AppHelper.instance.getString(
                    R.string.just)
                else SimpleDateFormat("HH:mm  MM/dd/yyyy", Locale.getDefault()).format(this)
            }
            alertInfo.copyWithTimeStr(string)
        }
        downstream.emit(res)
    }
}
