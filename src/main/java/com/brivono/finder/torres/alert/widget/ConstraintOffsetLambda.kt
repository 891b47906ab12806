/*
 * Links a ConstrainScope to a fixed reference. Case 0 places the element 32 dp below it, and any
 * other index places it 16 dp above it and 4 dp in from the parent's end edge.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintOffsetLambda(val reference: ConstrainedLayoutReference, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when(caseIndex){
            0 -> {
                (arg as ConstrainScope).top.linkTo(
                    reference.bottom,
                    margin = 32.dp
                )
            }
            else -> {
                with(arg as ConstrainScope) {
                    // Linking bottom to the reference's top keeps this element above the
                    // reference, not over it.
                    bottom.linkTo(
                        reference.top,
                        margin = 16.dp
                    )
                    // parent ref
                    end.linkTo(parent.end, margin = 4.dp)
                }
            }
        }
        return Unit
    }

}
