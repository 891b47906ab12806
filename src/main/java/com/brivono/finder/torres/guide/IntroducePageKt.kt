/*
 * Header band that fills the width and is 240 dp tall, painted with a vertical gradient from the
 * first listed color at the top to the second at the bottom.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TopBackgroundWidget() {
    // The Spacer holds no content and serves only as a painted block.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFFD2D3FF),
                        Color(0xFFF3F4F5)
                    )
                )
            )
    )
}
