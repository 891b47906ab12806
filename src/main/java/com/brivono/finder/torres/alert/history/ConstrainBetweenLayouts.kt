/*
 * Places a ConstraintLayout element vertically between two references: its top links to the first
 * one's bottom and its bottom to the second one's top.
 */
package com.brivono.finder.torres.alert.history

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBetweenLayouts(
    private val aboveReference: ConstrainedLayoutReference,
    private val belowReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(aboveReference.bottom)
    scope.bottom.linkTo(belowReference.top)
  }
}
