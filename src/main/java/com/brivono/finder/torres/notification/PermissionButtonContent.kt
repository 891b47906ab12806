/*
 * Draws the dialog's enable button as a 44dp-tall, rounded bar with a blue horizontal gradient and
 * white centered text. Tapping it calls onEnableClick and then sets the shared visible state to
 * false, which closes the dialog.
 */
package com.brivono.finder.torres.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R

@Composable
internal fun PermissionButtonContent(
    visibleState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onEnableClick: () -> Unit
) {
    // The caller's modifier comes first, so its constraints apply outside the 22dp side margins.
    var paddingModifier: Modifier =
        modifier
            .padding(horizontal = 22.dp)

    // The order of the chain matters: the padding is applied before the background, so the
    // gradient covers only the 44dp bar, inset 22dp on each side, with 28dp above it and 20dp
    // below it.
    var fillMaxSizeModifier: Modifier =
        paddingModifier
            .padding(top = 28.dp, bottom = 20.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF0028FF),
                        Color(0xFF39A6FB),
                    ),
                ),
                shape = RoundedCornerShape(size = 12.dp)
            )

    // Enabling also closes the dialog
    fillMaxSizeModifier = fillMaxSizeModifier.clickable {
        onEnableClick()
        // Visibility is cleared after the callback, so onEnableClick runs while the dialog is
        // still marked visible.
        visibleState.value = false
    }

    Box(
        modifier = fillMaxSizeModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The text is centered in the bar by the Box's contentAlignment, not by its own modifier.
        Text(
            text = stringResource(R.string.common_enable),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color.White
        )
    }
}
