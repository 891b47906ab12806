/*
 * Shows a full-screen loading overlay in Compose whose visibility the caller drives.
 * AdLoadingDialog checks a flag and wraps AdLoadingContent in a Dialog. That content sizes a
 * gradient box to the device's real display size and places a looping Lottie animation above a
 * text label, slightly above center. Nothing here sets isShow back to false, so the overlay stays
 * until the caller recomposes with false.
 */
package com.brivono.finder.torres.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.R

@Preview(heightDp = 720, widthDp = 360)
@Composable
fun AdLoadingDialog(
    isShow: Boolean = false,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        usePlatformDefaultWidth = false
    ),
    onDismissRequest: (() -> Unit)? = null
) {
    // Hiding works by leaving the Dialog out of composition; while false, nothing is drawn and
    // onDismissRequest is never called.
    if (!isShow) {
        return
    }

    // Dismiss requests are only forwarded to the optional callback, and a null callback makes them
    // no-ops. The dialog stays visible until isShow becomes false.
    Dialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        properties = properties,
    ) {
        AdLoadingContent()
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun AdLoadingContent() {
    val context = LocalContext.current
    // Only the WindowManager is remembered. outMetrics is created and measured again on every
    // recomposition, so a display size change is picked up the next time this recomposes.
    val wm = remember { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    val outMetrics = DisplayMetrics()
    // getRealMetrics reports the full physical display size, not just the window's area, so the
    // gradient is sized to cover the whole screen.
    wm.defaultDisplay.getRealMetrics(outMetrics)
    val density = LocalDensity.current
    // Pixels are divided by the current density, e.g. 1080x2400 px at density 3.0 gives 360x800
    // dp.
    val (screenWidthDb, screenHeightDp) = with(density) {
        outMetrics.widthPixels.toDp() to outMetrics.heightPixels.toDp()
    }


    // requiredSize ignores the incoming constraints from the Dialog window, so the box takes the
    // measured display size even if the window is smaller.
    Box(
        modifier = Modifier
            .requiredSize(screenWidthDb, screenHeightDp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFDEECFF),
                        Color(0xFFE6EDF9)
                    )
                )
            ),
        contentAlignment = BiasAlignment(
            horizontalBias = 0f,
            verticalBias = -0.1f
        )
    ) {
        // The Box's vertical bias of -0.1 places this column a little above the vertical center,
        // where -1 is the top edge and 0 the middle.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the default Modifier is passed, so no explicit size is applied to the animation
            // here.
            LottieView(
            )

            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            Text(
                text = stringResource(id = R.string.mobile_st),
                fontSize = 16.sp,
                color = Color(0xCC000000),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        }
    }

}

@Composable
fun LottieView(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until it is ready, so the animation may
    // show up after the text.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading)
    )
    // IterateForever keeps looping for as long as this stays in composition, i.e. until the dialog
    // is hidden.
    LottieAnimation(
        modifier = modifier,
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
}
