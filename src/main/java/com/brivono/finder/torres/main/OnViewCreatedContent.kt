package com.brivono.finder.torres.main

import androidx.compose.runtime.Composable

/**
 * Root content from onViewCreated; the whole screen comes from MainTrackScaffold.
 */
class OnViewCreatedContent(
    private val fragment: TrackListFragment,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        fragment.MainTrackScaffold()
    }
}
