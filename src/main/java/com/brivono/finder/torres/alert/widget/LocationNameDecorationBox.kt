/*
 * Decoration for the area-name text field. It draws a pale hint while the area has no title.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.database.AlertArea

internal class LocationNameDecorationBox(
    private val area: AlertArea,
    private val hint: String,
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // placeholder while no name has been entered
        if (area.title.isEmpty()) {
            Text(
                text = hint,
                color = Color(0x66000000),
                fontSize = 12.sp
            )
        }
        // This must always be called, because it draws the editable text. The hint is only emitted
        // before it.
        innerTextField()
    }

}
