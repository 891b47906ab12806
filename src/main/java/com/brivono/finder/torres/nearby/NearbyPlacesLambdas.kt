package com.brivono.finder.torres.nearby

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading

/**
 * This object holds the Composable lambdas for [NearbyPlacesActivity].
 */
object NearbyPlacesLambdas {
    /**
     * Shows the small ad loading placeholder clipped to 8dp rounded corners.
     */
    val cardClipLambda: @Composable () -> Unit = {
        CommonSmallExpressLoading(
            modifier = Modifier.clip(RoundedCornerShape(8.dp))
        )
    }
}
