/*
 * Acts as a one-argument callback whose behaviour is picked by the action code: action 1 writes
 * the string argument into a Compose MutableState, and codes other than 0 and 1 put it into the
 * SubwayMapActivity caption. A target or argument of the wrong type for the code throws
 * ClassCastException.
 */
package com.brivono.finder.torres.alert.geofence

import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.subway.SubwayMapActivity

class GeofenceCallback(private val target: Any,
                       private val action: Int) : (Any?) -> Unit {

    companion object {

        private const val FIND_FRIEND = 0
        private const val SHOW_TOAST = 1
    }

    override fun invoke(p1: Any?) {
        when (action) {
            FIND_FRIEND -> {
                p1 as Void?
                target as GeofenceManager
            }
            SHOW_TOAST -> {
                val text = p1 as String
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<String>
                state.value = text
            }
            else -> {
                val text = p1 as String
                (target as SubwayMapActivity).binding.caption.setText(text)
            }
        }
    }

}
