/*
 * Compose helpers that make a tap target shrink to 0.92 scale while a pointer is held and spring
 * back to 1 on release or cancel. CommonButton draws a 72dp-high button: a stretched background
 * image with a centered 44dp gradient bar that holds bold white text. clickScaleAnim adds the same
 * press and tap handling to any modifier chain. Both keep the pressed flag in remembered state and
 * read the click callback through rememberUpdatedState.
 */
@file:JvmName("ComposableKt")

package com.brivono.finder.torres.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R

@Composable
fun CommonButton(modifier: Modifier, content: String, onClick: () -> Unit) {
    // Survives recomposition; the gesture coroutine writes it and the animation target reads it.
    val isPressed = remember { mutableStateOf(false) }

    // Scale is a draw-time transform, so a 100dp-wide button looks 92dp wide while held but keeps
    // its layout size.
    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isPressed.value) 0.92f else 1f,
        label = ""
    )

    // pointerInput is keyed on Unit and never restarts, so the detector would otherwise keep
    // calling the first onClick it captured; this holder always yields the latest one.
    val onClickState = rememberUpdatedState(onClick)

    Box(
        modifier = modifier
            .height(72.dp)
            .scale(scale)
            .pointerInput(Unit) {
                // onPress suspends until release or cancellation, so the button shrinks for the
                // whole hold; onTap fires only for a completed tap, so a cancelled press restores
                // the scale without clicking.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = {
                        onClickState.value.invoke()
                    }
                )
            }
    ) {

        // 背景图
        Image(
            painter = painterResource(R.mipmap.btn_linear_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // 前景渐变bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .align(Alignment.Center)
                .background(
                    brush = Brush.horizontalGradient(
                        0.0f to Color(0xFF0028FF),
                        1f to Color(0xFF39A6FB),
                        startX = 0f,
                        endX = Float.POSITIVE_INFINITY
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            // Centered within the 44dp gradient bar, not the whole 72dp box.
            Text(
                text = content,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
/**
 * composed gives each modified element its own pressed state and animation.
 */
fun Modifier.clickScaleAnim(onClick: () -> Unit): Modifier = composed {
    val isPressed = remember { mutableStateOf(false) }

    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isPressed.value) 0.92f else 1f,
        label = ""
    )
    val onClickState = rememberUpdatedState(onClick)
    // Appended after the caller's modifiers, so anything drawn by earlier modifiers, such as a
    // background, is not scaled.
    this.then(
        Modifier
            .scale(scale)
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = {
                        onClickState.value.invoke()
                    }
                )
            }
    )

}
