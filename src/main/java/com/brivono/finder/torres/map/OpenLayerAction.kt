/*
 * Click handler that sends a ShowFriendDialogAction carrying the stored activity to the view
 * model's handleAction.
 */
package com.brivono.finder.torres.map

import android.app.Activity

class OpenLayerAction(
    private val mapController: MainMapViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke(): Unit = mapController.handleAction(
        MainMapViewModel.MapAction.ShowFriendDialogAction(activity)
    )
}
