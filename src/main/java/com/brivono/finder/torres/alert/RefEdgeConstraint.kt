/*
 * Links one edge to a reference: edge 0 puts the element's bottom on the reference's top, so the
 * element sits above it. Other values put its top on the reference's bottom.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefEdgeConstraint(
    private val ref: ConstrainedLayoutReference,
    private val edge: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = with(constrain) {
        when (edge) {
            0 -> bottom.linkTo(ref.top)
            else -> top.linkTo(ref.bottom)
        }
    }
}
