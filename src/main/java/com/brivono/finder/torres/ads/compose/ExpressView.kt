/*
 * Shows ads delivered as ready-made Android Views. rememberExpressAds starts loading into a
 * remembered AdLoadStateHolder state. ExpressAdViewScaffold reads that holder to draw nothing,
 * caller-supplied loading content, or the ad view through AdContent. CommonSmallExpressLoading is
 * a shimmer placeholder that can serve as that loading content.
 */
@file:JvmMultifileClass
@file:JvmName("ExpressViewKt")

package com.brivono.finder.torres.ads.compose

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.ads.NativeStyle

@Composable
fun AdContent(view: View) {
    // The factory hands back the given view, so the ad view is embedded as it is rather than
    // created here.
    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
}

@Composable
fun CommonSmallExpressLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().background(Color(0x33000000)).clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(0x7f120003)).value
        // Int.MAX_VALUE iterations keep the animation looping in practice.
        LottieAnimation(composition = composition, modifier = Modifier.fillMaxSize(), isPlaying = true, iterations = Int.MAX_VALUE, contentScale = ContentScale.Crop)
    }
}

@Composable
fun ExpressAdViewScaffold(expressAds: AdLoadStateHolder, modifier: Modifier, loadingContent: @Composable () -> Unit) {
    // A null isFailed counts as not failed; only an explicit true hides the ad.
    if (expressAds.isFailed.value == true) {
        return
    }
    // A BlackListException also hides everything, while other errors still draw the box with the
    // loading content.
    if (expressAds.errorState.value is BlackListException) {
        return
    }
    Box(modifier = modifier) {
        val value = expressAds.value
        val view = value?.view
        if (view == null) {
            loadingContent()
        } else {
            AdContent(view = view)
        }
    }
}

@Composable
fun rememberExpressAds(context: Context = LocalContext.current, adsPageName: String, adsCardId: String? = null, style: NativeStyle = NativeStyle.CUSTOM_WHITE): AdLoadStateHolder {
    // The state key is adsCardId when given, else adsPageName: adsCardId "top" with page "home"
    // keys on "top", yet loading still uses "home".
    val interpolator: String = adsCardId ?: adsPageName
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new AdLoadStateHolder is created whenever the key or the lifecycle owner changes.
    val state = remember(interpolator, lifecycleOwner) {
        mutableStateOf(value = AdLoadStateHolder())
    }
    // Loading needs a real Activity outside previews; otherwise the fresh holder is returned as
    // is.
    if (!LocalInspectionMode.current && context is Activity) {
        LaunchedEffect(interpolator, lifecycleOwner) {
            // The MutableState wrapper is passed, so any value the loader assigns recomposes
            // callers that read the returned holder.
            loadExpressAds(adsPageName, context, style, state)
        }
    }
    return state.value
}
