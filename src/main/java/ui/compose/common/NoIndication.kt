package ui.compose.common

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws only the content, so press and focus interactions leave no visual feedback.
 */
object NoIndication : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // One shared stateless instance serves every interaction source.
        return Instance
    }

    object Instance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            this.drawContent()
        }
    }

}
