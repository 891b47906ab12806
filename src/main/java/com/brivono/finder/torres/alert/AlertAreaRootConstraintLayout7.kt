/*
 * A semantics block that sets a node's designInfoProvider to the captured Measurer, so the
 * measurer can be reached through the semantics tree.
 */
package com.brivono.finder.torres.alert

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AlertAreaRootConstraintLayout7(
    val `$measurer`: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = `$measurer`
  }
}
