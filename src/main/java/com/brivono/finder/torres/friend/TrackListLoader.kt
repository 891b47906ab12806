package com.brivono.finder.torres.friend

import com.brivono.finder.torres.manager.DataManager

class TrackListLoader(private val viewModel: FriendSettingVM) {
    suspend fun run() {
        // Suspends while the flow emits, passing each list to TrackListCollector.
        DataManager.instance().trackListFlow.collect(TrackListCollector(viewModel))
    }
}
