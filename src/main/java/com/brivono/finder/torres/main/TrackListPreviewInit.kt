/*
 * Delegates to the view model's addTestTracks; nothing else runs here.
 */
package com.brivono.finder.torres.main

internal fun previewTrackList(vm:MainViewModel) {
    vm.addTestTracks()
}
