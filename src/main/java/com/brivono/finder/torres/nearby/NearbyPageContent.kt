package com.brivono.finder.torres.nearby

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Content of the nearby page: the title bar above the main content, stacked in a [Column].
 */
class NearbyPageContent(
    private val activity: NearbyPlacesActivity,
) : @Composable () -> Unit {
    /**
     * Stacks the title bar and the main content vertically.
     */
    @Composable
    override fun invoke() {
        // Top arrangement keeps the title bar first, with the content directly below it and not
        // spread over the height.
        Column(verticalArrangement = Arrangement.Top) {
            activity.TitleBar()
            activity.Content()
        }
    }
}
