package com.brivono.finder.torres.map

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import ui.compose.common.NoIndication

class IndicationProviderContent(
    private val activity: MapTypesActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Gives all MapTypesContent NoIndication, so clickable items show no press feedback. The
        // key must stay stable for the tracked lambda to be reused.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
            content = composableLambda(
                composer = composer,
                key = 1014545414,
                tracked = true,
                block = MapTypesContent(activity)
            ),
            composer = composer,
            `$changed` = 48
        )
    }
}
