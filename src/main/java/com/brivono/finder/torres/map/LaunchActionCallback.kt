/*
 * A no-argument function that passes the presenter a new alert-history action built around the
 * stored activity each time it runs.
 */
package com.brivono.finder.torres.map

import android.app.Activity

/** Dispatches [MainMapViewModel.MapAction.AlertHistoryAction] for the given activity. */
class LaunchActionCallback(
    val presenter: MainMapViewModel,
    val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        presenter.handleAction(MainMapViewModel.MapAction.AlertHistoryAction(activity))
    }
}
