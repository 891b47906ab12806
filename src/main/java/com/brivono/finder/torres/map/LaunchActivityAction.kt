/*
 * Click handler that, on each call, sends NearbyPlacesAction carrying the activity to
 * viewModel.handleAction.
 */
package com.brivono.finder.torres.map

import android.app.Activity

class LaunchActivityAction(
    private val viewModel: MainMapViewModel,
    private val activity: Activity,
) : (() -> Unit) {

    override fun invoke() {
        viewModel.handleAction(MainMapViewModel.MapAction.NearbyPlacesAction(activity))
    }
}
