/*
 * Fills a lazy list for a number picker. It adds two blank rows, then one row for each of the
 * itemCount entries, then two more blank rows. Because of the padding, the entry at index k sits
 * at lazy-list position k + 2. Any code that scrolls the list or turns a scroll position into a
 * selection must allow for this offset.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import java.util.AbstractList

internal class ListNumberPickerBuilder(
    private val itemCount: Int,
    private val itemHeight: Dp,
    private val value: State<Int>,
    private val items: List<Any>,
    private val onValueChange: (Int, Any) -> Unit,
    private val itemContent: @Composable (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // two blank rows above the first entry
            for (i in 1..2) {
                item {
                    ListNumberPickerSpacer(itemHeight)(this)
                }
            }
            // The row count comes from itemCount, not items.size, so items must hold at least
            // itemCount elements.
            items(itemCount) { index ->
                ListNumberPickerItem(
                    itemCount = itemCount,
                    selectIndex = value,
                    itemHeight = itemHeight,
                    items = items,
                    onValueChange = onValueChange,
                    itemComposable = itemContent
                )(this, index)
            }
            // two blank rows below the last entry
            for (i in 1..2) {
                // These are blank rows of the same height, matching the top padding, so the last
                // entry can scroll clear of the bottom edge.
                item {
                    Surface(
                        modifier = Modifier.height(itemHeight),
                        content = {}
                    )
                }
            }
        }
    }

}
