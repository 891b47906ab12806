/*
 * Wraps the map types screen so its whole tree reads a replaced LocalIndication; the activity is
 * only passed through.
 */
package com.brivono.finder.torres.map

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ui.compose.common.NoIndication

class IndicationProviderContent(
    private val activity: MapTypesActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Gives all MapTypesContent NoIndication, so clickable items show no press feedback.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
            content = { MapTypesContent(activity)() }
        )
    }
}
