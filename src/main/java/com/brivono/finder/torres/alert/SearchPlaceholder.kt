package com.brivono.finder.torres.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Decoration box of the map search field: shows the hint while the query is empty.
@Composable
fun SearchPlaceholder(hint: String, query: MutableState<String>, innerTextField: @Composable () -> Unit) {
    // The hint hides once the query holds any character, whitespace included.
    if (query.value.isEmpty()) {
        Text(
            text = hint,
            color = Color(0x66000000),
            fontSize = 12.sp,
        )
    }
    // The editable field is drawn whether or not the hint shows.
    innerTextField()
}
