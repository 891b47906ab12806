/*
 * Wraps the activity's MainScaffold as a composable lambda, so it can be passed as screen content.
 */
package com.brivono.finder.torres.main

import androidx.compose.runtime.Composable

class MainScreenContent(
    private val activity: MainTrackListActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.MainScaffold()
    }
}
