/*
 * Pins a constrained element 20dp from its parent's start and 20dp above its parent's bottom, as a
 * stateless object handed straight to constrainAs.
 */
package com.brivono.finder.torres.weather

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StartBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val startRef = constrainScope.start
        val parentStart = constrainScope.parent.start
        startRef.linkTo(parentStart, margin = 20.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 20.dp)
    }
}
