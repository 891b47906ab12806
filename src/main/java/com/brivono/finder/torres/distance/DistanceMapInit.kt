package com.brivono.finder.torres.distance

class DistanceMapInit(private val vm: MapDistanceViewModel) {
    /**
     * Each call runs init and then loadServer in that order; calling twice repeats both.
     */
    suspend fun invoke() {
        // Starts the view model's two main-thread collectors and the IO server load
        vm.init()
        vm.loadServer()
    }
}
