/*
 * Links a ConstraintLayout element's top edge to its parent's top edge.
 */
package com.brivono.finder.torres.alert.history

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainTopToParent : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
  }
}
