/*
 * Constraint block that keeps an item vertically centred in the parent, with its start 16 dp
 * inside the parent's start.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainStartToParentStartPadded : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, margin = 16.dp)
        }
    }
}
