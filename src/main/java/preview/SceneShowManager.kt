/*
 * Counts the values a Compose preview parameter provider yields, and countPreviewParameters simply
 * delegates to countPreviewValues.
 */
package preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

object SceneShowManager {
    /**
     * count() iterates the whole values sequence to get its result.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun countPreviewValues(provider: PreviewParameterProvider<*>): Int = provider.values.count()

    @JvmStatic
    @Throws(IOException::class)
    fun countPreviewParameters(provider: PreviewParameterProvider<*>): Int =
        countPreviewValues(provider)
}
