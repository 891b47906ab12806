/*
 * Constrains the receiving element's top to the stored reference's bottom with no margin, and
 * returns Unit.
 */
package com.brivono.finder.torres.alert.widget

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopToBottomConstraint(val reference: ConstrainedLayoutReference) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        (arg as ConstrainScope).top.linkTo(
            reference.bottom
        )
        return Unit
    }
}
