/*
 * Builds the Compose splash screen for CommSimplifyFunActivity. It draws a gradient background
 * with a logo and a title. While the activity's loading flag is true, it adds a loading caption
 * and a star progress bar, and an ad banner sits at the bottom. Each widget takes its state holder
 * (loadingFlag, bannerAdState, progress) from the activity through remember and reads .value
 * during composition, so the activity owns the state. ProgressBoxWidget works out pixel offsets
 * from the star image size and hands the drawing to ProgressBarDrawer.
 */
package com.brivono.finder.torres.simplify

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.SplashBannerFragmentAdView
import ui.compose.common.dpToPx

class CommSimplifyFunPage {
    @Composable
    @Preview
    fun ContentWidget(activity: CommSimplifyFunActivity) {
        val sp16 = 16.dp
        val sp36 = 36.dp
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
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(144.dp))
                Image(
                    painter = painterResource(R.drawable.ic_logo_square),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp)
                )
                Text(
                    text = stringResource(R.string.splash_logo_txt),
                    modifier = Modifier.padding(top = 20.dp),
                    color = Color(0xCB000000),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer takes all the column height left after the logo and title.
                // This pushes the loading caption, the progress bar and the banner down to the
                // bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // remember has no keys, so the holder object from the first composition is kept
                // for good. Reading loadingFlag.value below is what links this branch to later
                // changes of the flag.
                val loadingFlag = remember {
                    activity.loadingFlag
                }
                if (loadingFlag.value) {
                    Text(
                        text = stringResource(R.string.txt_loading),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sp36)
                            .padding(bottom = sp16),
                        color = Color(0xCB000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    ProgressBoxWidget(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(74.dp),
                        activity = activity
                    )
                }
                // The 100dp spacer gives this box a minimum height of 100dp, so space stays
                // reserved before the banner appears. The banner column is then aligned to the
                // bottom centre of that space.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Spacer(modifier = Modifier.size(100.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        AdBanner(activity = activity)
                    }
                }
            }
        }
    }

    /**
     * Shows SplashBannerFragmentAdView only for a loaded, successful ad state. It passes that
     * state and the activity's supportFragmentManager through to the view.
     */
    @Composable
    fun AdBanner(modifier: Modifier = Modifier, activity: CommSimplifyFunActivity) {
        val adState = remember {
            activity.bannerAdState
        }
        // The banner is shown only once the ad has finished loading successfully
        if (!adState.value.isLoading && adState.value.isSuccess) {
            // The current adState.value is passed in. When the activity replaces that value, this
            // call recomposes with the new state.
            SplashBannerFragmentAdView(
                modifier,
                adState.value,
                activity.supportFragmentManager
            )
        }
    }

    /**
     * Converts dp sizes to pixels and centres bands of two heights on the star image. It passes
     * those numbers, the image and the activity's progress holder to ProgressBarDrawer, which
     * draws on a Canvas that fills the row.
     */
    @Composable
    fun ProgressBoxWidget(activity: CommSimplifyFunActivity, modifier: Modifier) {
        val ic = ImageBitmap.imageResource(R.drawable.ic_star)
        val pgValue = remember {
            activity.progress
        }

        val icWidth = ic.width
        val icHeight = ic.height
        val sp6 = 6.dp
        val sp8 = 8.dp
        val sp36 = 36.dp

        val height8 = sp8.dpToPx()
        val height6 = sp6.dpToPx()

        // The y value centres an 8dp band on the icon height. For example, a 48px icon at density
        // 2 gives y = (48 − 16) / 2 = 16. Both offsets start 36dp in from the left.
        val startOffset = Offset(
            x = sp36.dpToPx(),
            y = (icHeight.toFloat() - height8) / 2f
        )
        // The y value centres a 6dp line on the same icon. With the numbers above, y = (48 − 12) /
        // 2 = 18.
        val lineLeft = Offset(
            x = sp36.dpToPx(),
            y = (icHeight.toFloat() - height6) / 2f
        )

        // This is the x at which the icon would be centred on the bar's start, and icWidth / 2 is
        // integer division. Example: 72px − 24px = 48px for a 48px-wide icon.
        var lastHWidth = startOffset.x - icWidth / 2
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            Canvas(
                modifier = Modifier.weight(1f),
                onDraw = remember(startOffset, height8, lineLeft, ic, lastHWidth) {
                    ProgressBarDrawer(
                        startOffset,
                        height8,
                        lineLeft,
                        ic,
                        lastHWidth,
                        pgValue
                    )
                }
            )
        }
    }

}
