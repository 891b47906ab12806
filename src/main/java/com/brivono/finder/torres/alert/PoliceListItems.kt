/*
 * Composes the row at a given index of a PoliceListPage from a snapshot list of AlertArea. It
 * fills in the area's latLng, keeps a click callback for each area and passes both to
 * page.adBanner.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.database.AlertArea

internal class PoliceListItems(
    private val items: SnapshotStateList<AlertArea>,
    private val page: PoliceListPage,
    private val host: AlertAreaViewModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, intValue: Int) {
        // If the caller left the index bits unset, index is compared here: a changed index adds 32
        // and an unchanged one adds 16.
        val flags = when {
            (intValue and 48) == 0 -> intValue or if (composer.changed(index)) 32 else 16
            else -> intValue
        }
        // To skip, flags and 145 must equal 144. intValue 128 with an unchanged index gives 144
        // and skips when the composer allows it, while a changed index gives 160 and recomposes.
        if (!((flags and 145).let { it xor 144 } == 0 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1008121457, flags, -1,
                    "com.brivono.finder.torres.alert.PoliceListPage.Center.<anonymous>.<anonymous>.<anonymous> (AlertListPage.kt:223)"
                )
            }
            val location = items[index]
            // latLng is rebuilt from lat and lng on every run, before the area reaches the
            // callback and the banner.
            location.latLng = LatLng(location.lat, location.lng)
            composer.startReplaceableGroup(-208299643)
            // Either a new host or a different AlertArea object rebuilds the callback.
            val cbKey = composer.changedInstance(host) or composer.changedInstance(location)
            var rem = composer.rememberedValue()
            if (cbKey || rem == Composer.Companion.Empty) {
                rem = AlertInsertAction(host, location)
                composer.updateRememberedValue(rem)
            }
            composer.endReplaceableGroup()
            page.adBanner(
                modifier = null, location, rem as () -> Unit,
                composer, 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
