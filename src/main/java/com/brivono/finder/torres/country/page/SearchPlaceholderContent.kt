/*
 * Decoration content for a text input: it draws a hint only while the query is empty, and it
 * always draws the field itself afterwards.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SearchPlaceholderContent(
    val query: String,
    val placeholder: String,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // hint text is shown only while the input is empty
        if (query.length == 0) {
            Text(
                text = placeholder,
                color = Color(0x66000000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // This call is outside the if, so the field is still drawn while the hint is showing.
        innerTextField()
    }
}
