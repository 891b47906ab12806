/*
 * Replaces the view model's trackUsers with each emitted response's data, and a null data leaves
 * the list empty.
 */
package com.brivono.finder.torres.main

import kotlinx.coroutines.flow.FlowCollector
import model.TrackInfoResponse

class TrackListCollector(private val vm: MainViewModel) :
    FlowCollector<TrackInfoResponse> {
    override suspend fun emit(value: TrackInfoResponse) {
        vm.trackUsers.clear()
        val users = value.data
        if (users != null) {
            vm.trackUsers.addAll(users)
        }
    }
}
