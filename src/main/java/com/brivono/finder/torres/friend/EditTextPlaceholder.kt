/*
 * Decoration content for a text field. It draws a grey 16 sp placeholder taken from data, then
 * composes the inner field lambda passed as p1. All of it is skipped when the change flags show
 * nothing new.
 */
package com.brivono.finder.torres.friend

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

internal class EditTextPlaceholder(
    private val inputState: MutableState<String>,
    private val data: String,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p1 as (Any?, Any?) -> Any?
        val type = p2 as Composer
        val traceInProgress = p3 as Int
        var traceInProgress2 = traceInProgress
        // When the caller left the parameter bits unset, they are filled from changedInstance: 4
        // if the inner lambda differs, 2 if it is the same.
        if (traceInProgress and 6 == 0) {
            traceInProgress2 = (if (type.changedInstance(composer)) 4 else 2) or traceInProgress
        }
        // An incoming 16 with an unchanged lambda becomes 18, and 18 and 19 equals 18, so the body
        // is skipped if the composer is skipping. A new lambda gives 20, and 20 and 19 is 16, so
        // the body runs.
        if (traceInProgress2 and 19 != 18 || !type.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -639148905,
                    traceInProgress2,
                    -1,
                    "com.brivono.finder.torres.friend.AddFriendActivity.EditText.<anonymous>.<anonymous> (AddFriendActivity.kt:332)",
                )
            }
            type.startReplaceableGroup(-1994139966)
            val localViewModel = AddFriendActivity.LocalFriendViewModel
            // Placeholder is shown only while the input is empty
            if (inputState.value.length == 0) {
                val s = data
                val color = AppColors.Black40
                TextKt.Text__4IGK_g(
                    s, null, color, 16.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    type, 3456, 0, 131058,
                )
            }
            type.endReplaceableGroup()
            // The inner field is emitted after the placeholder. Only bits 1 to 3 of the flags, the
            // ones for its own parameter, are passed on.
            composer.invoke(type, traceInProgress2 and 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            type.skipToGroupEnd()
        }
        return Unit
    }
}
