/*
 * Decoration box for a text field: it draws grey 16 sp placeholder text (black at 0x66 alpha,
 * about 40%) while searchText is empty, then draws the inner field.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class PhoneInputPlaceholder(
    private val searchText: String,
    private val placeholderText: String
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        if (searchText.isEmpty()) {
            Text(
                text = placeholderText,
                color = Color(0x66000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // Called after the placeholder so the field is always present and draws on top of it.
        innerTextField()
    }

}
