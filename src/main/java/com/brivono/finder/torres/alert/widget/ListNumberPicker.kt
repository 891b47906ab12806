/*
 * Shows data in a snapping vertical list in which five rows fill the available height, and tracks
 * the index of the centered entry. The list state starts at initIndex and feeds the derived center
 * index. That index is handed, together with the data and callbacks, to ListNumberPickerBuilder,
 * which becomes the LazyColumn's content.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ListNumberPicker(
    data: List<Any>, initIndex: Int, modifier: Modifier,
    onSelect: (Int, Any) -> Unit,
    content: @Composable (Any) -> Unit
) {
    BoxWithConstraints(modifier, propagateMinConstraints = true) {
        val listSate = rememberLazyListState(initialFirstVisibleItemIndex = initIndex)
        val mainHeight = this.maxHeight
        // For example, a height of 250 dp gives 50 dp rows.
        val itemHeight = mainHeight / 5
        val size = data.size

        // derivedStateOf means readers are only invalidated when the first visible index changes,
        // not on every scrolled pixel.
        val centerPosition = remember {
            derivedStateOf {
                // The middle of five visible rows is two below the first visible one; after the
                // two blank rows that come first, that row shows the entry at this index.
                listSate.firstVisibleItemIndex
            }
        }

        // A fling settles on an item boundary, so rows stay aligned to the five-row grid.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = listSate)
        // A new builder is made whenever any key changes. Callers that pass fresh lambdas on each
        // recomposition therefore rebuild it every time. centerPosition is not a key because it is
        // remembered once and never replaced.
        val builder = remember(itemHeight, size, onSelect, content, data) {
            ListNumberPickerBuilder(size, itemHeight, centerPosition, data, onSelect, content)
        }

        LazyColumn(
            state = listSate, modifier = Modifier,
            flingBehavior = flingBehavior,
            content = builder
        )
    }
}
