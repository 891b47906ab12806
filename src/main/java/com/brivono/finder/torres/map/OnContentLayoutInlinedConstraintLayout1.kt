/*
 * Semantics block that exposes the given ConstraintLayout Measurer as the design info provider, so
 * the layout's constraint details are published through semantics.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class OnContentLayoutInlinedConstraintLayout1(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(instance: SemanticsPropertyReceiver) {
        instance.designInfoProvider = measurer
    }
}
