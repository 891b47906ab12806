/*
 * Handles one press: scale turns true on the first down and back to false when the press ends, and
 * the click callback fires only if it ended with a release.
 */
package com.brivono.finder.torres.composable

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class CommonButtonPressHandler(
    private val onClickState: State<() -> Unit>,
    private val scale: MutableState<Boolean>
) {

    suspend fun AwaitPointerEventScope.handle() {
        val down = awaitFirstDown()
        if (down.pressed != down.previousPressed) {
            down.consume()
        }
        scale.value = true

        val up = waitForUpOrCancellation()
        scale.value = false

        if (up != null) {
            // The callback is read from the state at release time, so the latest one runs.
            onClickState.value.invoke()
        }
    }

}
