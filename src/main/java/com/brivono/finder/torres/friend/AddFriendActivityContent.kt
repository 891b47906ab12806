/*
 * Private composable that renders an AddFriendActivity by calling the activity's AddTrackScaffold
 * and adding nothing else.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable

@Composable
private fun AddFriendActivityContent(
    activity: AddFriendActivity
) {
    activity.AddTrackScaffold()
}
