/*
 * Draws a horizontal progress bar into a Compose DrawScope in three layers: a grey rounded track,
 * a blue gradient fill scaled by the progress state, and an image that moves with the progress.
 * progress is read inside invoke, so each draw uses the state's current value.
 */
package com.brivono.finder.torres.simplify

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressBarDrawer(
    private val padding: Offset,
    private val barHeight: Float,
    private val offset: Offset,
    private val image: ImageBitmap,
    private val imagePadding: Float,
    private val progress: MutableFloatState
) : (DrawScope) -> Unit {
    override fun invoke(
        scope: DrawScope
    ) {
        // For a 300 px canvas with padding.x 10, the track is 280 long, and a full fill is 278.
        val dividerLength = scope.size.width - padding.x * 2f
        val progressRemain = scope.size.width - 2f - padding.x * 2f
        // Background track
        scope.drawRoundRect(
            color = Color(0x1B000000),
            topLeft = padding,
            size = Size(dividerLength, barHeight),
            cornerRadius = CornerRadius(11f, 11f)
        )
        // Progress is a percentage in the range 0..100
        val progressLength = progressRemain * progress.floatValue / 100f

        scope.drawRoundRect(
            brush = Brush.linearGradient(
                listOf(Color(0xFF0028FF), Color(0xFF39A6FB))
            ),
            topLeft = offset,
            size = Size(progressLength, barHeight),
            cornerRadius = CornerRadius(11f, 11f)
        )
        scope.drawImage(
            image,
            topLeft = Offset(
                progress.floatValue * dividerLength / 100f + imagePadding,
                0f
            )
        )
    }
}
