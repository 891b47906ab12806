/*
 * Draw-behind lambda for Compose that draws a white rounded rectangle whose top sits 30dp above
 * bottomInset, then draws the optional drawable over the full width from the top down to
 * bottomInset.
 */
package com.brivono.finder.torres.notification

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

internal class DrawBehindDrawable(private val drawable: Drawable?, private val bottomInset: Float) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRoundRect(
                color = Color.White,
                topLeft = Offset(0F, bottomInset - 30.dp.toPx()),
                cornerRadius = CornerRadius(16.dp.toPx())
            )
            // Drawn second, so it covers the top of the rectangle; with bottomInset 500px at
            // density 2, the overlap runs from 440 to 500px. A null drawable leaves only the
            // rectangle.
            drawable?.run {
                setBounds(0, 0, drawScope.size.width.toInt(), bottomInset.toInt())
                draw(drawContext.canvas.nativeCanvas)
            }
        }
    }
}
