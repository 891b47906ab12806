/*
 * Pins an element's top edge to its parent's top edge.
 */
package com.brivono.finder.torres.traffic

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopLambda: Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) = scope.top.linkTo(scope.parent.top)
}
