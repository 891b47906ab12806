/*
 * Zero-argument callback for a date picker. Case 0 turns the shared year, month and day states
 * into end-of-day epoch milliseconds for a callback, case 1 runs a plain callback, and any other
 * index re-applies full-screen immersive mode to the view's activity.
 */
package com.brivono.finder.torres.alert.widget

import android.app.Activity
import android.view.View
import app.util2.JsonUtils
import com.zenralix.matrix.SystemInfo
import java.text.SimpleDateFormat
import java.util.Locale

class DateConfirmAction(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(caseIndex){
            0 -> {
                val year = com.brivono.finder.torres.alert.widget.year
                // Parsed in the default time zone. The month value is used as-is with "MM", so the
                // month state must be 1-based, and the default lenient parser rolls an
                // out-of-range day into the next month.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                (target as (Long) -> Unit).invoke((formatter.parse("${year.intValue}-${month.intValue}-${day.intValue} 23:59:59")!!.time))
            }
            1 -> {
                (target as () -> Unit).invoke()
            }
            else -> {
                // The view's context must itself be an Activity; a wrapped context fails this
                // cast.
                val activity = (target as View).context as Activity
                JsonUtils.setFullScreen(activity)
                SystemInfo.setImmersive(activity, false)
            }
        }
        return Unit
    }
}
