/*
 * Constraint block that keeps an item vertically centred in the parent, with its end 16 dp inside
 * the parent's end.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainEndToParentEndPadded : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
