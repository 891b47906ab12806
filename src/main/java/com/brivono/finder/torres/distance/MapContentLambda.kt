/*
 * Composable content for the distance activity that renders MapDistanceScaffold, wrapped in trace
 * events while a trace is in progress.
 */
package com.brivono.finder.torres.distance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class MapContentLambda(val activity: MapDistanceActivity) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Changed bits equal to 2 mean no input changed, so when the composer is also skipping,
        // the previous group is reused and the scaffold is not run again.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -814477878,
                    p2,
                    -1,
                    "com.brivono.finder.torres.distance.MapDistanceActivity.onCreate.<anonymous>.<anonymous> (MapDistanceActivity.kt:105)"
                )
            }
            (@Composable { activity.MapDistanceScaffold() } as (Composer, Int) -> Unit)(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
