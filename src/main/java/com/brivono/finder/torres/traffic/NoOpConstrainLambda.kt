/*
 * A constraint block that applies no constraints to its element.
 */
package com.brivono.finder.torres.traffic

import androidx.constraintlayout.compose.ConstrainScope

internal object NoOpConstrainLambda: Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) = Unit
}
