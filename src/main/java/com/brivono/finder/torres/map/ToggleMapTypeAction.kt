/*
 * Click handler that picks its view-model action from a Boolean state read at click time: true
 * sends LocationRecordsAction, false sends ShowPathAction, both carrying the activity.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import androidx.compose.runtime.MutableState

class ToggleMapTypeAction(
    private val mapController: MainMapViewModel,
    private val activity: Activity,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit = if (checkedState.value) {
        mapController.handleAction(
            MainMapViewModel.MapAction.LocationRecordsAction(activity)
        )
    } else {
        mapController.handleAction(
            MainMapViewModel.MapAction.ShowPathAction(activity)
        )
    }
}
