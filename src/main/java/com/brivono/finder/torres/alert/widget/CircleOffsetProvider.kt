/*
 * Computes where to place an item so that its center sits on a circle's edge, 45 degrees below the
 * right-hand side in screen coordinates. The circle's size is read from angleProgress on every
 * call, so the result follows its changes.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class CircleOffsetProvider(
    private val areaCircleBoxScope: AreaOverlyMarket,
    private val angleProgress: MutableFloatState,
    private val distance: Dp
) :
    (Density) -> IntOffset {
    // Places the item centered on the circle's edge at -45 degrees, 1% inside the radius
    override fun invoke(p1: Density): IntOffset {
        val angleInRadian = -45f * (PI / 180)
        val absoluteOffset = p1.run { distance.toPx() }
        // Halving makes angleProgress act as the circle's diameter.
        val radius = angleProgress.floatValue / 2
        val maxOffset = radius - 0.01 * radius
        // Example: angleProgress 200 and distance 20 px give maxOffset 99, so x = y = 100 + 70.0 -
        // 10, which rounds to 160. y grows downward, which is why sin is subtracted.
        val x = radius + cos(angleInRadian) * maxOffset -
                absoluteOffset / 2

        val y =
            radius - sin(angleInRadian) *
                    maxOffset -
                    absoluteOffset / 2
        return IntOffset(x.roundToInt(), y.roundToInt())
    }
}
