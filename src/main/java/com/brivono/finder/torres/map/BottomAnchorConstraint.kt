/*
 * Constraint block that places an element directly below bottomReference and spans it from parent
 * start to parent end; only its top is linked, so its height follows its content.
 */
package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomAnchorConstraint(val bottomReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.top.linkTo(bottomReference.bottom)
        constraints.end.linkTo(constraints.parent.end)
    }
}
