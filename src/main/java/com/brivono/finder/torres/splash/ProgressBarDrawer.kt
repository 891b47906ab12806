/*
 * Draws a rounded progress bar on each draw pass: a track inset by offset.x on both sides, a
 * gradient fill whose width is progress percent of the track, and an icon that moves right by the
 * same percent. The fraction comes from the shared progress state, read during each draw.
 */
package com.brivono.finder.torres.splash

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the splash progress bar: the background track, the gradient filled part
 * (progress in percent) and the icon that moves along with the progress.
 */
class ProgressBarDrawer(
    offset: Offset,
    barHeight: Float,
    trackOffset: Offset,
    icon: ImageBitmap,
    iconStartOffset: Float,
    progress: MutableFloatState
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = scope.size
        val width = size.width.minus(offset.x * 2.0f)
        // The fill span is 2 px narrower than the track; with a 300 px canvas and offset.x 10,
        // width is 280 and size2 is 278, so progress 50 gives a 139 px fill.
        val size2 = size.width.minus(2.0f).minus(offset.x * 2.0f)
        scope.drawRoundRect(
            color = Color(452984832),
            topLeft = offset,
            size = Size(width = width, height = barHeight),
            cornerRadius = CornerRadius(x = 11.0f, y = 11.0f)
        )
        val brush =
            Brush.linearGradient(colors = listOf(
                Color(4278200575L),
                Color(4281968379L)
            ))

        scope.drawRoundRect(
            brush = brush,
            topLeft = trackOffset,
            size = Size(width = (progress.floatValue.times(size2)).div(100.0f), height = barHeight),
            cornerRadius = CornerRadius(
                x = 11.0f,
                y = 11.0f
            )
        )
        // The icon moves by a percent of width, not size2; progress 50 with width 280 puts it at
        // iconStartOffset + 140, and y stays 0.
        scope.drawImage(
            image = icon,
            topLeft = Offset(x = (iconStartOffset + ((progress.floatValue.times(width)).div(100.0f))), y = 0.0f),
        )

    }

    val icon: ImageBitmap = icon
    val iconStartOffset: Float =  iconStartOffset
    val offset: Offset =  offset
    val barHeight: Float =  barHeight
    /**
     * Holds a percent, where 0 means empty and 100 means full.
     */
    val progress: MutableFloatState =  progress
    val trackOffset: Offset =  trackOffset

}
