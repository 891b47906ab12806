/*
 * Constraint lambda for a ConstraintLayout child that pins it 25dp above the parent's bottom edge
 * and places it horizontally between two sibling references.
 */
package com.brivono.finder.torres.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainButtonRow(
    val startReference: ConstrainedLayoutReference,
    val endReference: ConstrainedLayoutReference
) : (Any?) -> Unit {
    override fun invoke(begin: Any?) {
        // The argument must be a ConstrainScope, or the cast throws ClassCastException.
        val constrainedAs = begin as ConstrainScope
        constrainedAs.bottom.linkTo(constrainedAs.parent.bottom, 25.dp)
        // With both horizontal sides linked, the child is centered between the end of
        // startReference and the start of endReference.
        constrainedAs.start.linkTo(startReference.end)
        constrainedAs.end.linkTo(endReference.start)
    }
}
