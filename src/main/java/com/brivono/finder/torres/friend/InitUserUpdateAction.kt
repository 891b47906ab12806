/*
 * Replaces the view model's current user info with the given data, doing nothing when data is
 * null.
 */
package com.brivono.finder.torres.friend

import tracking.nano.Track

class InitUserUpdateAction(private val data: Track.TrackUserInfo?, private val viewModel: FriendSettingViewModel) {
    suspend fun run() {
        data?.let { viewModel.currentUserInfo.value = data }
    }
}
