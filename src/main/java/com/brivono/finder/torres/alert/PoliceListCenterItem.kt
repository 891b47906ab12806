/*
 * Composes one item of a PoliceListPage list: it reads the current AlertArea from locationState
 * and hands it to page.adBanner together with a click callback kept across recompositions.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListCenterItem(
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
    private val locationState: MutableState<AlertArea>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping: changed = 16
        // while skipping skips, and changed = 0 runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1704420986, changed, -1,
                    "com.brivono.finder.torres.alert.PoliceListPage.Center.<anonymous>.<anonymous>.<anonymous> (AlertListPage.kt:202)"
                )
            }
            val location = locationState.value
            composer.startReplaceableGroup(-208329618)
            // The callback is rebuilt only when host is a different instance or nothing is
            // remembered yet. locationState is not a key because the callback reads its value at
            // click time.
            val cbKey = composer.changedInstance(host)
            var rem = composer.rememberedValue()
            if (cbKey || rem == Composer.Companion.Empty) {
                rem = AlertActionCallback2(0, host, locationState)
                composer.updateRememberedValue(rem)
            }
            composer.endReplaceableGroup()
            page.adBanner(modifier = null, location, rem as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
