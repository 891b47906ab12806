package com.brivono.finder.torres.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Root content from onViewCreated; the whole screen comes from mainTrackScaffold.
 */
class OnViewCreatedContent(
    private val fragment: TrackListFragment,
) : (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The fragment is a field, not an argument, so a different fragment never clears this skip
        // on its own.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -54882914,
                changed,
                -1,
                "com.brivono.finder.torres.main.TrackListFragment.onViewCreated.<anonymous>.<anonymous> (TrackListFragment.kt:125)",
            )
        }
        fragment.mainTrackScaffold(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
