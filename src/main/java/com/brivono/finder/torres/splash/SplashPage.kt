/*
 * Builds a Jetpack Compose splash screen. A gradient background holds a logo, the app name and a
 * slogan above a progress bar, two underlined text links and an ad banner slot. ContentWidget lays
 * out the screen and passes one SplashViewModel down to ProgressBoxWidget and AdBanner, which read
 * its progress and adState. The banner appears only once the ad state reports success without
 * error. The progress bar's pixel geometry is worked out here and handed to ProgressBarDrawer as
 * the Canvas draw callback.
 */
package com.brivono.finder.torres.splash

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.BackActionLambda
import com.brivono.finder.torres.ads.compose.SplashBannerFragmentAdView
import com.brivono.finder.torres.ads.compose.StateActionLambda
import ui.compose.common.dpToPx

/**
 * Holds no state of its own; every composable here gets its shared data through the
 * SplashViewModel it receives.
 */
class SplashPage {

    @Composable
    fun AdBanner(modifier: Modifier = Modifier, viewModel: SplashViewModel) {
        // The remember has no key, so the first adState reference is kept across recompositions.
        // Reading it through the delegate recomposes AdBanner when that state changes.
        val adView by remember { viewModel.adState }
        // Requires an enclosing composition to provide SplashActivity.LocalFragmentManager. The
        // value is passed straight to SplashBannerFragmentAdView.
        val fragmentManager = SplashActivity.LocalFragmentManager.current
        val hasError = adView.isError
        val hasSuccess = adView.isSuccess
        // Both flags must agree: a state marked as both success and error shows nothing. While
        // neither flag is set, the slot stays empty and takes no height.
        if (!hasError && hasSuccess) {
            SplashBannerFragmentAdView(modifier, adView, fragmentManager)
        }
    }

    @Preview
    @Composable
    fun ContentWidget(viewModel: SplashViewModel = viewModel()) {
        // Every other element is drawn over this full-screen gradient.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFDEECFF), Color(0xFFE6EDF9)
                        )
                    )
                )
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 144dp gap keeps the logo away from the top edge.
                Spacer(modifier = Modifier.size(144.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_splash_logo),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp)
                )
                val text = stringResource(id = R.string.app_name)
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 20.dp),
                    color = Color(0xCB000000),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer takes all leftover column height. This pins the slogan,
                // progress row, links and banner area to the bottom, while the logo and name stay
                // at the top.
                Spacer(modifier = Modifier.weight(1F))
                val text2 = stringResource(id = R.string.splash_slogan)
                Text(
                    text = text2,
                    color = Color(0xCB000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The progress row spans the full width at a fixed 74dp height. ProgressBoxWidget
                // centres its drawing vertically inside this row.
                ProgressBoxWidget(
                    viewModel = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(74.dp)
                )
                Spacer(modifier = Modifier.size(45.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    val privacy = stringResource(id = R.string.user_privacy)
                    // Both links build their click handlers from the view model and cast them to a
                    // no-argument function, which is the type clickable takes.
                    Text(
                        text = privacy,
                        modifier = Modifier.clickable(onClick = StateActionLambda(viewModel, 7) as () -> Unit),
                        color = Color(0xCC000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                    Spacer(modifier = Modifier.size(21.dp))
                    val protocol = stringResource(id = R.string.user_protocol)
                    Text(
                        text = protocol,
                        modifier = Modifier.clickable(onClick = BackActionLambda(viewModel, 6) as () -> Unit),
                        color = Color(0xCC000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
                // The 80dp Spacer keeps this box at least 80dp tall even when AdBanner draws
                // nothing. As a result, content above does not move when an ad of up to that
                // height appears.
                Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.size(80.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalArrangement = Arrangement.Top
                    ) { AdBanner(viewModel = viewModel) }
                }
            }
        }
    }

    @Composable
    fun ProgressBoxWidget(viewModel: SplashViewModel, modifier: Modifier) {
        // The bitmap's width and height are in pixels, so every other measurement below is
        // converted to pixels to match.
        val loading = ImageBitmap.imageResource(R.drawable.image_main_rocket)

        // The progress holder is passed to the drawer unread, so its value is taken at draw time
        // rather than during composition.
        val value = remember { viewModel.progress }

        val imageWidth = loading.width
        val imageHeight = loading.height.toFloat()

        val iconSize = 8F
        val progressSize = 6F
        val prefix = 36F

        val iconHeight = iconSize.dp.dpToPx()
        val progressHeight = progressSize.dp.dpToPx()

        // Centres the icon vertically against the bitmap's height. Example: a 48px-tall bitmap at
        // 2px per dp gives iconHeight 16, so y = 16. The x of 36dp becomes 72.
        val startOffset = Offset(
            x = prefix.dp.dpToPx(),
            y = (imageHeight - iconHeight) / 2
        )
        // Uses the same centring with the 6dp track. At 2px per dp that gives (48 - 12) / 2 = 18,
        // so the thinner track sits inside the icon's vertical span.
        val trackOffset = Offset(
            x = prefix.dp.dpToPx(),
            y = (imageHeight - progressHeight) / 2
        )

        // Image is centred horizontally on the track start (integer half width)
        val loadingLeft = startOffset.x - imageWidth / 2

        Row(
            modifier = modifier, horizontalArrangement = Arrangement.Start
        ) {
            // With weight 1 the Canvas fills the whole row width. The drawer gets the computed
            // offsets and the bitmap.
            Canvas(
                modifier = Modifier.weight(1F),
                onDraw = ProgressBarDrawer(
                    offset = startOffset,
                    barHeight = iconHeight,
                    trackOffset = trackOffset,
                    icon = loading,
                    iconStartOffset = loadingLeft,
                    progress = value
                )
            )
        }
    }

}
