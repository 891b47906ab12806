/*
 * A no-argument callback that writes its fixed value into the given int state.
 */
package com.brivono.finder.torres.guide

import androidx.compose.runtime.MutableIntState

class IntStateSetter(
    private val intState: MutableIntState,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        intState.intValue = value
    }
}
