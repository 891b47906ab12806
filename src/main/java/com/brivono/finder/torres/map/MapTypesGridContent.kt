/*
 * Fills a lazy grid with one cell per MapTypes entry; MapTypeGridItemContent draws each cell from
 * the whole array, the shared selected state, the activity, the context and the index.
 */
package com.brivono.finder.torres.map

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.map.model.MapTypes

class MapTypesGridContent(
    private val mapTypes: Array<MapTypes>,
    private val selectedState: MutableState<MapTypes>,
    private val mapActivity: MapTypesActivity,
    private val context: Context
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // With no key, items are tracked by position; a null span gives each one cell.
        scope.items(
            count = mapTypes.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { index -> MapTypeGridItemContent(mapTypes, selectedState, mapActivity, context)(this, index) }
        )
    }
}
