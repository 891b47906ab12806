/*
 * Exposes one composable lambda that shows CommonSmallExpressLoading, so callers can pass it as
 * content.
 */
package dialog

import androidx.compose.runtime.Composable
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading

object HomeQuitDialogComposables {
    val homeQuitDialogLambda: @Composable () -> Unit = {
        CommonSmallExpressLoading()
    }
}
