/*
 * Callback that pushes its fixed ConstraintSet into a channel. trySend never suspends, and its
 * result is ignored, so a rejected send is dropped.
 */
package com.brivono.finder.torres.alert.history

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class RootConstraintLayout1(
    private val channel: Channel<ConstraintSet>,
        private val constraintSet: ConstraintSet
): () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }

}
