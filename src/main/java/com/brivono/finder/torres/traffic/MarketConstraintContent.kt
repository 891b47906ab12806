/*
 * Lays out a location image at the top of the constraint layout with a 36 dp pin image directly
 * beneath it, and tells the caller when the layout's helpers have changed. The suppression gives
 * access to the scope's internal helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.traffic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brivono.finder.torres.R

@Composable
fun ConstraintLayoutScope.MarketConstraintContent(
    onHelpersChanged: () -> Unit
) {
    // The hash is saved before reset, so the comparison at the end can detect constraint changes
    // made during this composition.
    val helpersHashSore = helpersHashCode
    reset()
    val (location, marker) = createRefs()
    Image(
        painter = painterResource(id = R.drawable.home_map_pin),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(marker) {
                // A zero margin puts the pin flush against the bottom edge of the location image.
                top.linkTo(location.bottom, margin = (0).dp)
            }
            .size(36.dp),
        contentScale = ContentScale.Crop
    )

    Image(
        painter = painterResource(id = R.drawable.ic_home_location),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(location) {
                top.linkTo(parent.top, margin = 0.dp)
            }
            .size(width = 48.dp, height = 53.dp),
        contentScale = ContentScale.Crop
    )
    if (helpersHashSore != helpersHashCode) {
        onHelpersChanged()
    }
}
