/*
 * Feeds every gesture in a pointer input scope to one press handler that drives the scale flag and
 * fires the click.
 */
package com.brivono.finder.torres.composable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ClickScaleAnimGestureHandler(
    private val onClickState: State<() -> Unit>,
    private val scale: MutableState<Boolean>
) {

    suspend fun PointerInputScope.detect() {

        // Created once per detect call and reused for each gesture.
        val handler = ClickScaleAnimPressHandler(onClickState, scale)

        awaitEachGesture {

            with(handler) {
                handle()
            }

        }

    }

}
