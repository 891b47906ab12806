/*
 * Semantics block that sets the given Measurer as the design info provider of whichever semantics
 * receiver it is applied to.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class RootConstraintLayout7(private val measurer: Measurer):(SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
