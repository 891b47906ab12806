/*
 * Decorates a text field's inner content by drawing a 16sp Black40 hint only while the bound text
 * is empty.
 */
package com.brivono.finder.torres.friend

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.theme.AppColors

class EditTextPlaceholder2(private val textState: MutableState<String>, internal val hint: String) {
    @Composable
    operator fun invoke(content: @Composable (() -> Unit)) {
        val currentText = textState
        val placeholder = hint
        // Reading the value during composition makes this recompose on each edit, so the hint
        // disappears at the first character.
        if (currentText.value.isEmpty()) {
            Text(
                text = placeholder,
                color = AppColors.Black40,
                fontSize = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp),
            )
        }
        // Emitted in both cases so the editable field always stays present.
        content()
    }
}
