/*
 * Centres a layout element vertically on the bottom edge of a reference and horizontally in its
 * parent.
 */
package com.brivono.finder.torres.traffic

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowLambda(private val reference: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(reference.bottom)
    scope.top.linkTo(reference.bottom)
    scope.centerHorizontallyTo(scope.parent)
  }
}
