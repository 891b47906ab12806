/*
 * Draws the back arrow as an image with an 8 dp start inset that runs the supplied callback when
 * tapped.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.R

class BackIconContent(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val iconPainter = painterResource(id = R.drawable.common_ic_back2)

        // The content description is null, so accessibility services get no label for it; padding
        // comes before clickable, so the inset stays outside the touch area.
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable(
                    onClick = onClick
                )
        )
    }
}
