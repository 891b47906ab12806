/*
 * Composable wrapper whose invocation draws the activity's AboutMeView screen.
 */
package com.brivono.finder.torres.setting

import androidx.compose.runtime.Composable

class AboutMeContent(
    private val activity: AboutMeActivity
) {
    @Composable
    operator fun invoke() {
        activity.AboutMeView()
    }
}
