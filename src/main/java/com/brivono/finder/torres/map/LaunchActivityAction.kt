package com.brivono.finder.torres.map

import android.app.Activity

class LaunchActivityAction(
    private val viewModel: MapUiState,
    private val activity: Activity,
) : (() -> Unit) {

    override fun invoke() {
        // Starts nothing itself; hands the nearby-places request and activity to the view model.
        viewModel.handleAction(MapUiState.MapAction.NearbyPlacesAction(activity))
    }
}
