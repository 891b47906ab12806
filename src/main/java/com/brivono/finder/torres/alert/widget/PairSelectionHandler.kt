/*
 * Handles a selected (year, label) pair. Only when the first value differs from the shared year
 * state does it update intState and call back, so picking the current year again does nothing.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.MutableIntState

class PairSelectionHandler(val intState: MutableIntState, val callback: (Int) -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val pair = arg2 as Pair<Int,String>
        if (year.intValue != pair.first) {
            intState.value = pair.first
            callback(pair.first)
        }
        return Unit
    }
}
