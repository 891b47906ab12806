/*
 * Hands back a fixed offset built from x and y, whatever the density.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class IntOffsetProvider(private val x: Int, private val y: Int) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        return IntOffset(x, y)
    }
}
