/*
 * Composable content that draws the settings activity's TrackedScaffold and nothing else.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable

class FriendSettingOnCreateContent(private val activity: FriendSettingActivity) {
    @Composable
    operator fun invoke() {
        activity.TrackedScaffold()
    }
}
