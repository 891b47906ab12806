package com.brivono.finder.torres.main

import com.brivono.finder.torres.manager.UsersDataManager

suspend fun MainViewModel.initTrackList() {
    // Loads the list from the backend and starts its five-minute refresh (message 1086).
    UsersDataManager.getInstance().refresh()
    // This suspends while the tracks flow emits, and each emission replaces trackUsers.
    UsersDataManager.getInstance().trackFlow.collect(TrackListCollector(this))
}
