/*
 * Shared constraint block that stretches a composable across the parent's width and pins it to the
 * parent's top, leaving its bottom unconstrained.
 */
package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope

object ParentBoundsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = constrainScope
        .run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
}
