package com.brivono.finder.torres.main

import com.brivono.finder.torres.manager.DataManager

suspend fun MainTrackViewModel.initTrackList() {
    // This suspends while the tracks flow emits, and each emission replaces trackUsers.
    DataManager.current().tracks.collect(TrackListCollector(this))
}
