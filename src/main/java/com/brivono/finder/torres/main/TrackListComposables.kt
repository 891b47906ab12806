/*
 * Holds one shared composable lambda whose body draws nothing; it only checks for skipping and
 * emits trace events. The lambda is created once under a fixed key with tracking disabled.
 */
package com.brivono.finder.torres.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object TrackListComposables {
    val placeholderLambda: ComposableLambda =
        composableLambdaInstance(
            -1909580693,
            false,
            PlaceholderComposable,
        )

    object PlaceholderComposable : (Composer, Int) -> Unit {
        override operator fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Masked flags equal to 2 with skipping allowed make the call return after
            // skipToGroupEnd, without any tracing.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1909580693,
                    changed,
                    -1,
                    "com.brivono.finder.torres.main.ComposableSingletons\$TrackListFragmentKt.lambda-1.<anonymous> (TrackListFragment.kt:638)",
                )
            }
            // No content is emitted between the two trace calls, so callers get an empty slot.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
