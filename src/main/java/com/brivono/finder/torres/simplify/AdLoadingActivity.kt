/*
 * Shows a full-screen loading screen with a looping Lottie animation and a line of text while a
 * splash ad is requested for the page name passed in the intent. Launcher.start decides first.
 * When AdLoader2 does not allow an ad for the page, it opens MainTrackListActivity directly.
 * Otherwise it starts this activity with the page name and the trigger flag as extras. onCreate
 * sets the Compose content through AdLoadingContent, which calls back into MainContentView. It
 * then asks AdManager to show the splash ad, passing a lambda that builds and invokes a
 * ComposeActionLambda.
 */
package com.brivono.finder.torres.simplify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.ComposeActionLambda
import com.brivono.finder.torres.main.MainTrackListActivity
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ui.theme.NormalTheme

class AdLoadingActivity : FragmentActivity() {

    /**
     * super is not called, so the default finish on back never runs.
     */
    override fun onBackPressed() {
        // Back navigation is ignored while this screen is shown
    }

    @Composable
    fun LottieView(modifier: Modifier = Modifier) {
        // The composition loads asynchronously, and its value stays null until the raw resource
        // has been parsed.
        val preloaderLottieComposition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.loading_dialog),
        )
        LottieAnimation(
            preloaderLottieComposition.value,
            modifier = modifier,
            iterations = Int.MAX_VALUE,
        )
    }

    @Preview
    @Composable
    fun MainContentView() {
        // Centers the animation and the loading text over a light-blue vertical gradient that
        // fills the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFFDEECFF), Color(0xFFE6EDF9))
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LottieView()
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.app_loading_text),
                    color = Color(0xCC000000),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NormalTheme {
                // AdLoadingContent only forwards to MainContentView of this same activity.
                AdLoadingContent(this@AdLoadingActivity).invoke()
            }
        }
        // A missing or empty page name skips the ad request entirely, so only the loading screen
        // is shown.
        val pageNameValue: String? = intent?.getStringExtra("page_name")
        // Show the ad
        if (!pageNameValue.isNullOrEmpty()) {
            // The third argument is null, and the trailing lambda creates a ComposeActionLambda
            // for this activity with 5 and invokes it at once.
            AdManager.getInstance().showSplashAd(this, pageNameValue, null) { ComposeActionLambda(this, 5)() }
        }
    }

    object Launcher {
        /**
         * pageName is both checked against AdLoader2 and forwarded as page_name, while isTrigger
         * is only stored as the is_go_home extra.
         */
        fun start(context: Context, pageName: String, isTrigger: Boolean) {
            if (!AdLoader2.isAdAllowed(pageName)) {
                val intent = Intent(context, MainTrackListActivity::class.java)
                intent.apply {
                    // NEW_TASK lets a non-activity context start it. CLEAR_TOP with SINGLE_TOP
                    // reuses an existing MainTrackListActivity and removes the activities above it
                    // instead of stacking a new copy.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                context.startActivity(intent)
                return
            }
            val intent = Intent(context, AdLoadingActivity::class.java)
            intent.putExtra("page_name", pageName)
            intent.putExtra("is_go_home", isTrigger)
            // No NEW_TASK flag is set on this path, so the caller's context needs to be an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            context.startActivity(intent)
        }
    }
}
