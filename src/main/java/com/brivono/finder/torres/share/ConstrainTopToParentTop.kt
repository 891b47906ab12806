/*
 * Constraint block pinning the constrained element's top edge to its parent's top edge.
 */
package com.brivono.finder.torres.share

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainTopToParentTop : (ConstrainScope) -> Unit {
    override fun invoke(constraintTemp: ConstrainScope) {
        constraintTemp.top.linkTo(constraintTemp.parent.top)
    }
}
