/*
 * Constraint block that places an element 16 dp in from its parent's start edge and centers it
 * vertically within the parent.
 */
package com.brivono.finder.torres.guide

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class CenterConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, margin = 16.dp)
        p1.centerVerticallyTo(p1.parent)
    }
}
