/*
 * Constraint block that pins a composable's top and end edges to its parent's, placing it in the
 * top-end corner.
 */
package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope

object AlignTopEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        return
    }
}
