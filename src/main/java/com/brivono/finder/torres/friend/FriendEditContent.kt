/*
 * Composable wrapper that renders the edit activity's TrackedUserEditScaffold.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable

class FriendEditContent(
    private val activity: FriendEditActivity,
) {
    @Composable
    operator fun invoke() {
        activity.TrackedUserEditScaffold()
    }
}
