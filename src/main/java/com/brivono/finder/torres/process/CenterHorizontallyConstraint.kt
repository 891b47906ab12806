/*
 * A stateless constraint block that centers a reference horizontally in its parent, so one shared
 * instance is enough.
 */
package com.brivono.finder.torres.process

import androidx.constraintlayout.compose.ConstrainScope

object CenterHorizontallyConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
    }
}
