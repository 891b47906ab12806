package com.brivono.finder.torres.main

import com.brivono.finder.torres.manager.UsersDataManager

suspend fun MainViewModel.initTrackList() {
    // This suspends while the tracks flow emits, and each emission replaces trackUsers.
    UsersDataManager.getInstance().trackFlow.collect(TrackListCollector(this))
}
