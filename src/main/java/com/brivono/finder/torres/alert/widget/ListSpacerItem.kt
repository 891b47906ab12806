/*
 * Fills a lazy list row with an empty Surface of the given height, giving a blank spacer painted
 * in the Surface's color.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyItemScope.ListSpacerItem(spaceHeight: Dp) {
    Surface(
        modifier = Modifier.height(spaceHeight)
    ) {

    }
}
