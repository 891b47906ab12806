/*
 * Supplies the composable content drawn for points on the distance map. markerLambda draws a green
 * dot with a callout holding the track_friend label, and dotLambda draws a plain blue dot. Both
 * return a lambda rather than drawing directly, so the caller decides where and when it is
 * composed.
 */
package com.brivono.finder.torres.distance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import ui.compose.common.drawNinePathDrawable

/**
 * Must be called from composition. It returns one lambda that emits two sibling boxes, so their
 * relative placement depends on the layout that hosts the lambda.
 */
@Composable
fun markerLambda(): @Composable () -> Unit =
    {
        Box(modifier = Modifier.size(36.dp, 46.dp)) {
            // A 6dp corner radius on a 12dp square gives a circle with a 1dp white ring, aligned
            // to the bottom centre of the 36x46 box.
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomCenter)
                    .border(
                        1.dp,
                        Color.White,
                        RoundedCornerShape(6.dp)
                    )
                    .background(
                        Color(0xFF00AF67), RoundedCornerShape(6.dp)
                    )
            )
        }
        Box(
            modifier = Modifier.size(36.dp, 40.dp)
                .drawNinePathDrawable(R.drawable.icon_marker_end)
        ) {
            // BiasAlignment(0f, -0.3f) centres the label horizontally and lifts it above centre.
            // For example, a 16dp-tall line in the 40dp box leaves 24dp free, so its top sits at
            // 12*(1-0.3)=8.4dp instead of 12dp.
            Text(
                stringResource(R.string.track_friend),
                modifier = Modifier.align(BiasAlignment(0f, -0.3f)),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }

val dotLambda: @Composable () -> Unit
        @Composable
        get() = {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .border(
                        1.dp,
                        Color.White,
                        RoundedCornerShape(6.dp)
                    )
                    .background(
                        Color(0xFF2881FC), RoundedCornerShape(6.dp)
                    )
            )
        }
