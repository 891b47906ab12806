/*
 * Measure policy that narrows one child so it fits between a start painter and an end painter. The
 * layout takes the child's measured size and places the child at its origin.
 */
package com.brivono.finder.torres.share

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private class MeasureBetweenPainters(
    private val density: Density,
    private val startPainter: Painter,
    private val endPainter: Painter,
    private val startOffset: Float,
    private val endOffset: Float,
) : (
    MeasureScope,
    Measurable,
    Constraints,
) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The two offsets are added in dp and then converted together. For example, 10 dp plus 10
        // dp at density 2 gives 40 px.
        val offsetPx = with(density) {
            (startOffset + endOffset).dp.toPx()
        }
        val width = constraints.maxWidth - offsetPx -
            startPainter.intrinsicSize.width - endPainter.intrinsicSize.width
        // With maxWidth 1000 px, offsets of 40 px and painters of 48 and 32 px, the child gets
        // 880. A negative width clamps to 0, and minWidth is capped so it never exceeds the new
        // max.
        val childMaxWidth = width.roundToInt().coerceAtLeast(0)
        val measured = measurable.measure(
            constraints.copy(
                minWidth = constraints.minWidth.coerceAtMost(childMaxWidth),
                maxWidth = childMaxWidth,
            ),
        )
        return scope.layout(measured.width, measured.height) {
            measured.placeRelative(0, 0)
        }
    }
}
