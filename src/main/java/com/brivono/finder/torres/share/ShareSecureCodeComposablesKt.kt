/*
 * Composable lambda value that draws the small express loading view clipped to 8 dp rounded
 * corners, usable wherever a no-argument composable slot is expected.
 */
package com.brivono.finder.torres.share

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading

val RoundedLoadingPlaceholder: @Composable (() -> Unit) = @Composable {
    CommonSmallExpressLoading(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
    )
}
