/*
 * Returns the stored IntOffset for any density, so a precomputed offset fits a density-taking
 * slot.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class LongOffsetProvider(private val offset: IntOffset) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        return offset
    }
}
