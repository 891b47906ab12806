/*
 * Sets NoIndication as the LocalIndication, then composes AboutMeContent for the same activity
 * inside that scope, so components on the about-me screen that read LocalIndication get
 * NoIndication instead of the default.
 */
package com.brivono.finder.torres.setting

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ui.compose.common.NoIndication

class AboutMeLocalProvider(
    private val activity: AboutMeActivity
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalIndication provides NoIndication) {
            AboutMeContent(activity).invoke()
        }
    }
}
