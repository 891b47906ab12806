/*
 * Adds system bar padding to a modifier and reads LocalInspectionMode directly from the Composer
 * that is passed in, so it needs the InternalComposeApi opt-in.
 */
package ui.compose.common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

object SystemBarsPaddingModifier : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val inspectionMode = composer.consume(LocalInspectionMode)
        val modifier = modifier.systemBarsPadding()
        // In previews the result also gets a fixed height of 25.dp; otherwise only the padding
        // applies.
        return if (inspectionMode) {
            modifier.height(25.dp)
        } else {
            modifier
        }
    }
}
