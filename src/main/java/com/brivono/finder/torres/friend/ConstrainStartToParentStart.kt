/*
 * Constraint block that centres an item vertically in the parent and pins its start 16 dp from the
 * parent's start.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainStartToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, margin = 16.dp)
        }
    }
}
