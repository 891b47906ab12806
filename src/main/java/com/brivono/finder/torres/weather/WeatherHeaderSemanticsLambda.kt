@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.weather

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the measurer as design info provider on the header's semantics
 */
internal class WeatherHeaderSemanticsLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    
    /**
     * designInfoProvider is internal to the ConstraintLayout library, which is why this file
     * suppresses visibility checks.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
