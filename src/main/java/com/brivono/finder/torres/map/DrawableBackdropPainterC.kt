/*
 * Draws an optional drawable stretched to fill the draw scope; with no drawable the callback does
 * nothing.
 */
package com.brivono.finder.torres.map

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.graphics.drawable.updateBounds

class DrawableBackdropPainterC(
    val drawable: Drawable?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        drawable?.run {
            // This changes the drawable's own bounds, so one instance shared between painters
            // keeps whichever size was set last.
            updateBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            draw(scope.drawContext.canvas.nativeCanvas)
        }
    }
}
