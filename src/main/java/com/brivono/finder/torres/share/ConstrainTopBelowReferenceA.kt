/*
 * Constraint block that links the top edge of the constrained element to the bottom edge of the
 * given reference.
 */
package com.brivono.finder.torres.share

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowReferenceA(private val createRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintTemp: ConstrainScope) {
        constraintTemp.top.linkTo(createRef.bottom)
    }
}
