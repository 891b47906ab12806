package ui.compose.common

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

/**
 * Draws only the content, so press and focus interactions leave no visual feedback.
 */
object NoIndication : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // A node that draws nothing of its own leaves the content as it is.
        return Instance()
    }

    class Instance : Modifier.Node()

    override fun hashCode(): Int = -1

    override fun equals(other: Any?): Boolean = other === this

}
