/*
 * Semantics block that sets the given MotionMeasurer as the design info provider of whichever
 * semantics receiver it is applied to.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class RootConstraintLayout3(private val measurer: MotionMeasurer): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
