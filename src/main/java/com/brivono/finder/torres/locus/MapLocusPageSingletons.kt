/*
 * Provides one shared composable that draws a location marker: a base pin image with a circular,
 * white-bordered image stacked above it in a centered Box. Because the lambda is a val in an
 * object, every caller reuses the same instance.
 */
package com.brivono.finder.torres.locus

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.R

object MapLocusPageSingletons {
    val contentLambda: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_yy_location_dan),
                contentDescription = null,
            )
            
            // The 11dp bottom padding lifts this 36dp image above the Box center, so it sits
            // higher over the base image.
            Image(
                modifier = Modifier
                    .padding(
                        bottom = 11.dp
                    )
                    .size(36.dp)
                    .border(
                        width = 0.5.dp,
                        shape = CircleShape,
                        color = Color.White
                    ),
                painter = painterResource(id = R.drawable.ic_yy_location_dan_choice),
                contentDescription = null,
            )
        }
    }
}
