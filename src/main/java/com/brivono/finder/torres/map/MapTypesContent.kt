/*
 * Composable lambda that only renders the activity's onMainLayout, so it can be passed as content.
 */
package com.brivono.finder.torres.map

import androidx.compose.runtime.Composable

class MapTypesContent(private val activity: MapTypesActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.onMainLayout()
    }
}
