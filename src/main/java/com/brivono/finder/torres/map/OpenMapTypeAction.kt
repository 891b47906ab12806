/*
 * Click handler that sends a NewAreaAction carrying the stored activity to the view model's
 * handleAction.
 */
package com.brivono.finder.torres.map

import android.app.Activity

class OpenMapTypeAction(
    private val mapController: MainMapViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke(): Unit = mapController.handleAction(
        MainMapViewModel.MapAction.NewAreaAction(activity)
    )
}
