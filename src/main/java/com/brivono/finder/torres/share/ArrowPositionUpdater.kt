/*
 * Layout callback that turns the window x of the point half the painter's intrinsic width into the
 * element into dp, then stores a clamped triangle offset in the view model's hint state.
 */
package com.brivono.finder.torres.share

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

private class ArrowPositionUpdater(
    private val density: Density,
    private val painter: Painter,
    private val viewModel: QrViewModel,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        val centerPosition = it.localToWindow(
            Offset(painter.intrinsicSize.width / 2, 0f)
        )
        val xDp = with(density) {
            centerPosition.x.toDp().value
        }

        val info = viewModel.hintInfoState
        // Subtracting triangleCenterXOffset centres the triangle on that point. For example, 120
        // dp minus 8 gives 112, and any negative result becomes 0.
        val newOffset = maxOf(xDp - info.value.triangleCenterXOffset, 0f)
        if (info.value.offsetX != newOffset) {
            info.value = info.value.copy(offsetX = newOffset)
        }
    }
}
