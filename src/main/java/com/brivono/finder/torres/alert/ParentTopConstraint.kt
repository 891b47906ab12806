/*
 * Modes 0, 1 and 2 all link the element's top to the parent's top and return Unit. Any other mode
 * expects an Int argument and returns the string "normal".
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope

class ParentTopConstraint(
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (type) {
        0 -> with(p1 as ConstrainScope) {
            top.linkTo(parent.top)
        }

        1 -> with(p1 as ConstrainScope) {
            top.linkTo(parent.top)
        }

        2 -> with(p1 as ConstrainScope) {
            top.linkTo(parent.top)
        }

        else -> {
            p1 as Int
            "normal"
        }
    }

}
