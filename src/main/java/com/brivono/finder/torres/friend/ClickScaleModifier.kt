/*
 * Builds a press-scale modifier for a clickable element. It remembers a pressed flag and animates
 * the scale between 1.0 and 0.92 from that flag. It also attaches a pointer-input block that
 * receives both the flag and the latest onClick. The caller's modifier is extended with the scale
 * and then the pointer input, and the combined modifier is returned.
 */
package com.brivono.finder.torres.friend

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

internal class ClickScaleModifier(private val onClick: () -> Unit) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p1 as Modifier
        val type = p2 as Composer
        val traceInProgress = p3 as Int
        type.startReplaceableGroup(-1111806296)
        if (isTraceInProgress()) {
            traceEventStart(
                -1111806296,
                traceInProgress,
                -1,
                "com.brivono.finder.torres.friend.AddFriendActivity.clickScaleAnim.<anonymous> (AddFriendActivity.kt:271)",
            )
        }
        type.startReplaceableGroup(-97838225)
        // The pressed flag is created once per call site and survives recomposition;
        // Composer.Empty marks the first composition.
        var it = type.rememberedValue()
        if (it == Composer.Empty) {
            it = mutableStateOf(false)
            type.updateRememberedValue(it)
        }
        val pressedState = it as MutableState<Boolean>
        type.endReplaceableGroup()
        // Shrinks slightly while pressed
        val scaleState = animateFloatAsState(
            if (pressedState.value) 0.92f else 1.0f,
            null,
            0.0f,
            "",
            null,
            type,
            3072,
            22,
        )
        // rememberUpdatedState gives one stable State object whose value is refreshed on every
        // recomposition. The pointer block can therefore reach the newest onClick without being
        // rebuilt.
        val memorizedOnClick = rememberUpdatedState(onClick, type, 0)

        val clickScaleInput1 = Modifier.scale(scaleState.value)
        val unit = Unit

        type.startReplaceableGroup(-97828020)
        val changedInstance = type.changed(memorizedOnClick)
        it = type.rememberedValue()
        // Because memorizedOnClick keeps the same instance, changed() is false after the first
        // composition, and the ClickScaleInput block is created once per call site.
        if (changedInstance || it == Composer.Empty) {
            it = ClickScaleInput(memorizedOnClick, pressedState, null)
            type.updateRememberedValue(it)
        }
        val pointerBlock = it as suspend PointerInputScope.() -> Unit
        type.endReplaceableGroup()
        // The scale comes before pointerInput, and both are appended after whatever the caller's
        // modifier already holds.
        val modifier = composer.then(clickScaleInput1.pointerInput(unit, pointerBlock))
        if (isTraceInProgress()) {
            traceEventEnd()
        }

        // Closes the group opened at entry; each start must stay paired with its end to keep the
        // composer's groups balanced.
        type.endReplaceableGroup()
        return modifier
    }
}
