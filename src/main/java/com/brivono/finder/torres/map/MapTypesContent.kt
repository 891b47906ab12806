package com.brivono.finder.torres.map

import androidx.compose.runtime.Composer

class MapTypesContent(private val activity: MapTypesActivity) : (Composer, Int) -> Unit {
    /**
     * Hands composition over to the activity's onMainLayout.
     */
    override fun invoke(composer: Composer, changed: Int) {
        activity.onMainLayout(composer, 0)
    }
}
