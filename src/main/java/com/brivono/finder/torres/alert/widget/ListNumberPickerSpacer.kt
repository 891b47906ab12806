/*
 * Emits a blank surface of fixed height, used as a padding row in the picker list. Its scope
 * parameter is not read.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class ListNumberPickerSpacer(
    private val height: Dp,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        Surface(
            modifier = Modifier.height(height),
            content = {}
        )
    }

}
