/*
 * A no-argument function object that builds a new nearby-places action around the stored activity
 * on every call and hands it to the presenter.
 */
package com.brivono.finder.torres.map

import androidx.appcompat.app.AppCompatActivity

/** Dispatches [MainMapViewModel.MapAction.NearbyPlacesAction] for the given activity. */
class AppCompatActionInvoker(
    val presenter: MainMapViewModel,
    val activity: AppCompatActivity,
) : () -> Unit {
    override fun invoke() {
        presenter.handleAction(MainMapViewModel.MapAction.NearbyPlacesAction(activity))
    }
}
