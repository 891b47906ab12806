/*
 * Exposes MapLocationGuideActivity's composable Content as a composable value that can be invoked.
 */
package com.brivono.finder.torres.process

import androidx.compose.runtime.Composable

class MapLocationGuideComposable(val activity: MapLocationGuideActivity) {
    @Composable
    operator fun invoke() {
        activity.Content()
    }
}
