/*
 * Pins a ConstraintLayout child's start, end and top edges to the same edges of the given
 * reference, each with a 14 dp margin, and leaves its bottom unconstrained.
 */
package com.brivono.finder.torres.traffic

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartEndConstraint(private val layoutRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(layoutRef.start, margin = 14.dp)
        p1.end.linkTo(layoutRef.end, margin = 14.dp)
        p1.top.linkTo(layoutRef.top, margin = 14.dp)
    }
}
