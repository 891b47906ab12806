/*
 * Click handler that sends a SettingsFriendAction carrying the stored activity to the view model's
 * handleAction.
 */
package com.brivono.finder.torres.map

import android.app.Activity

class MapControllerAction(
    private val mapController: MainMapViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke(): Unit = mapController.handleAction(
        MainMapViewModel.MapAction.SettingsFriendAction(activity)
    )
}
