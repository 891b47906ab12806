/*
 * Applies one of two constraint sets relative to a reference and the parent. Kind 1 anchors the
 * element 25dp above the parent's bottom, between the reference's end and the parent's end. Every
 * other kind pins it below the reference and stretches its height to the parent's bottom.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainLayoutReference(
    private val reference: ConstrainedLayoutReference,
    private val kind: Int) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    when(kind) {
      0 -> scope.run {
        top.linkTo(reference.bottom)
        bottom.linkTo(parent.bottom)
        height = Dimension.fillToConstraints
      }
      1 -> scope.run {
        bottom.linkTo(parent.bottom, 25.dp)
        end.linkTo(parent.end)
        start.linkTo(reference.end)
      }
      else -> scope.run {
        top.linkTo(reference.bottom)
        bottom.linkTo(parent.bottom)
        height = Dimension.fillToConstraints
      }
    }
  }
}
