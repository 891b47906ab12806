/*
 * Turns drag gestures into resizing of a circle. Each drag step changes the size by 2.5 times the
 * larger component of the step, then clamps it between the two bounds. The result is written back
 * to imageSize, and a top-left offset is reported that centers the circle horizontally on the
 * screen and vertically on centerMarketTop.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

suspend fun PointerInputScope.detectAreaCircleDrag(
    imageSize: MutableFloatState,
    imageMinSize: Float,
    imageMaxSize: Float,
    screenWithDp: Dp,
    changeCenterOffset: (center : IntOffset) -> Unit,
    centerMarketTop: MutableFloatState
) {
    // Each change is consumed so that other pointer handlers which check consumption leave this
    // drag alone.
    detectDragGestures(
        onDrag = { change, dragAmount ->
            change.consume()
            // Dragging along the dominant axis grows or shrinks the circle
            val mappedDragSize = if (abs(dragAmount.y) >= abs(dragAmount.x)) {
                // Example: dragAmount (12, 4) takes the horizontal branch and grows a size of 400
                // to 430. With a 1080 px width and centerMarketTop at 800, the reported offset is
                // ((1080-430)/2, 800-215), or (325, 585).
                if (dragAmount.y > 0)
                    imageSize.floatValue + (abs(dragAmount.y) * 2.5f)
                else
                    imageSize.floatValue - (abs(dragAmount.y) * 2.5f)
            } else {
                if (dragAmount.x > 0)
                    imageSize.floatValue + (abs(dragAmount.x) * 2.5f)
                else
                    imageSize.floatValue - (abs(dragAmount.x) * 2.5f)
            }

            val correctedSize = mappedDragSize.coerceAtLeast(imageMinSize).coerceAtMost(imageMaxSize)

            val newOffset = IntOffset(
                ((screenWithDp.toPx() - correctedSize) / 2).roundToInt(),
                ((centerMarketTop.floatValue - (correctedSize / 2)).roundToInt())
            )

            imageSize.floatValue = correctedSize
            changeCenterOffset(newOffset)
        }
    )
}
