/*
 * Draws one entry of the number picker in a centred box of fixed height. Each time any row is
 * drawn, it also reports the current selection back through onValueChange.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import java.util.AbstractList

internal class ListNumberPickerItem(
    private val itemCount: Int,
    private val selectIndex: State<Int>,
    private val onValueChange: (Int, Any) -> Unit,
    private val items: List<Any>,
    private val itemHeight: Dp,
    private val itemComposable: @Composable (Any) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // report the selected entry, clamped to the last one
        if (selectIndex.value >= itemCount) {
            onValueChange(itemCount - 1, items[itemCount - 1])
        } else {
            onValueChange(selectIndex.value, items[selectIndex.value])
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
            contentAlignment = Alignment.Center
        ) {
            // The drawn content comes from the row's own index, not from the selection.
            itemComposable(items[index])
        }
    }

}
