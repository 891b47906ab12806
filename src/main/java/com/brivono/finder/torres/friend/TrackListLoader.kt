/*
 * Collects the manager's trackFlow with a TrackListCollector, so run suspends for as long as that
 * collection continues.
 */
package com.brivono.finder.torres.friend

import com.brivono.finder.torres.manager.UsersDataManager

class TrackListLoader(private val viewModel: FriendSettingViewModel) {
    suspend fun run() {
        UsersDataManager.getInstance().trackFlow.collect(TrackListCollector(viewModel))
    }
}
