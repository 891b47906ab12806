/*
 * Constraint block that centres an item vertically in the parent and pins its end 16 dp from the
 * parent's end.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainEndToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
