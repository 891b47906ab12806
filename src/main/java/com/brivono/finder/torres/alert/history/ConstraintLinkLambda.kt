/*
 * Typed constraint block that pins the composable's top to the bottom of topReference and its
 * bottom to the top of bottomReference, so it sits between them.
 */
package com.brivono.finder.torres.alert.history

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintLinkLambda(val topReference: ConstrainedLayoutReference, val bottomReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(topReference.bottom)
        constraintScope.bottom.linkTo(bottomReference.top)
    }
}
