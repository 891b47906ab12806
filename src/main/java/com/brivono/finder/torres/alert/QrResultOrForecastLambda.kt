/*
 * Handles three unrelated callbacks by type and returns an Any. The callbacks are a top-anchored
 * constraint, returning a scanned QR code to the caller, and looking up an hourly forecast time by
 * index.
 */
package com.brivono.finder.torres.alert

import android.content.Intent
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.zxing.Result
import com.brivono.finder.torres.friend.ScanQRCodeActivity
import nano.Weather.WeaHourly

class QrResultOrForecastLambda(
    private val target: Any,
    private val type: Int
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                val constrainTo = p1 as ConstrainScope
                val ref = target as ConstrainedLayoutReference
                constrainTo.top.linkTo(constrainTo.parent.top)

                constrainTo.bottom.linkTo(ref.top)
                // preferredWrapContent keeps the content's height but lets it shrink so the
                // element stays above ref.
                constrainTo.height = Dimension.preferredWrapContent
                Unit
            }

            1 -> {
                val result = p1 as Result
                val text = result.text
                val activity = target as ScanQRCodeActivity
                val intent = Intent()
                intent.putExtra("qr_scan_result_result", text)
                // The caller receives result code 102 with the scanned text under
                // qr_scan_result_result, and then this activity closes.
                activity.setResult(102, intent)
                activity.finish()
                Unit
            }

            else -> {
                val i = p1 as Int
                val hourly = target as List<WeaHourly>
                // An index outside the list throws IndexOutOfBoundsException.
                hourly[i].dataTime
            }
        }
    }
}
