/*
 * Composes one item of a PoliceListPage list: it reads the current AlertArea from locationState
 * and passes it to page.adBanner with a remembered click callback built as AlertStateAction(host,
 * locationState, 0).
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListCenterThirdItem(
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
                    2138011326, changed, -1,
                    "com.brivono.finder.torres.alert.PoliceListPage.Center.<anonymous>.<anonymous>.<anonymous> (AlertListPage.kt:216)"
                )
            }
            val location = locationState.value
            // The replaceable group brackets the remembered slot, so the callback is stored at a
            // fixed place in this item's composition.
            composer.startReplaceableGroup(-208311568)
            // The callback is rebuilt only when host is a different instance or nothing is
            // remembered yet; otherwise adBanner receives the same callback object each time.
            val cbKey = composer.changedInstance(host)
            var rem = composer.rememberedValue()
            if (cbKey || rem == Composer.Companion.Empty) {
                rem = AlertStateAction(host, locationState, 0)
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
