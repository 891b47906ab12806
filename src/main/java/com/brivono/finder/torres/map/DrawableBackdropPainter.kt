/*
 * Turns a possibly null Drawable into a Compose draw callback that stretches it over the whole
 * draw area on each pass; a null drawable draws nothing.
 */
package com.brivono.finder.torres.map

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.graphics.drawable.updateBounds

/** Paints a backdrop drawable onto the draw scope's canvas. */
class DrawableBackdropPainter(
    val drawable: Drawable?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        drawable?.run {
            // Sizes truncate toward zero, so a 100.7 by 50.2 area gives bounds 0, 0, 100, 50.
            updateBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            draw(scope.drawContext.canvas.nativeCanvas)
        }
    }
}
