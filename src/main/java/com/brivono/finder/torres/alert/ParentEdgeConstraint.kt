/*
 * Pins an element to one parent edge: edge 0 links its bottom to the parent's bottom, and any
 * other value links its top to the parent's top.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope

class ParentEdgeConstraint(
    private val edge: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = with(constrain) {
        when (edge) {
            0 -> bottom.linkTo(parent.bottom)
            else -> top.linkTo(parent.top)
        }
    }
}
