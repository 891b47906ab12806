/*
 * Pins a composable's bottom 162 dp above its parent's bottom and aligns its end with the parent's
 * end.
 */
package com.brivono.finder.torres.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BottomEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.bottom.linkTo(constraint.parent.bottom, margin = 162.dp)
        constraint.end.linkTo(constraint.parent.end)
    }
}
