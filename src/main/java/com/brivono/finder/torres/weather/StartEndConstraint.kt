/*
 * Places a constrained element right after the end edge of the reference captured at construction,
 * with no margin, and 22dp below its parent's top edge.
 */
package com.brivono.finder.torres.weather

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEndConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val endRef = reference.end
        constrainScope.start.linkTo(endRef)
        val parentTop = constrainScope.parent.top
        constrainScope.top.linkTo(parentTop, margin = 22.dp)
    }
}
