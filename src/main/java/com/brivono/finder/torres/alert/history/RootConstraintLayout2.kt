/*
 * Loop that turns each ConstraintSet arriving on the channel into one animated transition. With
 * direction 1, the start set is on screen: the new set becomes the end and progress animates to 1.
 * With direction 0 the roles swap and progress animates back to 0. The loop ends only when the
 * channel closes.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class RootConstraintLayout2(
        private val channel:Channel<ConstraintSet>,
        private val direction:MutableState<Int>,
        private val progress:Animatable<Float, AnimationVector1D>,
        private val animationSpec: AnimationSpec<Float>,
        private val finishedAnimationListener: (()->Unit)?,
        private val startConstraint:MutableState<ConstraintSet>,
        private val endConstraint:MutableState<ConstraintSet>
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (cs in channel) {
            // skip ahead to the newest pending constraint set, if any
            val possibleNewState = channel.tryReceive().getOrNull() ?: cs
            val currentState =
                direction.value.run { if (direction.value == 1) startConstraint.value else endConstraint.value }
            // A set equal to the one on screen starts no animation, flips no direction and skips
            // the listener.
            if (possibleNewState != currentState) {

                if (direction.value == 1)
                    endConstraint.value = possibleNewState
                else
                    startConstraint.value = possibleNewState

                progress.animateTo(
                    direction.value.toFloat(), animationSpec = animationSpec
                )

                // The direction flips only after animateTo returns, so the next set always
                // replaces the side that is off screen.
                direction.value = if (direction.value == 1) 0 else 1
                finishedAnimationListener?.invoke()
            }
        }}
}
