package com.brivono.finder.torres.weather

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a constrained element 20dp below its parent's top and 20dp from its parent's start, for the
 * upper corner of the header.
 */
object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val topRef = constrainScope.top
        val changedParentTop = constrainScope.parent.top
        topRef.linkTo(changedParentTop, margin = 20.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 20.dp)
    }
}
