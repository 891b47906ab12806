/*
 * Shows a full-screen onboarding guide in Compose: a horizontal pager of Lottie animations, with a
 * bottom card that holds the current page's title, a page indicator and a next button. onCreate
 * goes full screen, installs the composition, blocks back presses, writes a page name into the
 * view model and logs a show event. Content owns the page list and a single PagerState. It passes
 * that state to the page content, the bottom card and the indicator, so all of them follow the
 * same current page. An ad loading dialog is driven by the view model's guideVisible state.
 */
package com.brivono.finder.torres.guide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.R
import com.brivono.finder.torres.dialog.AdLoadingDialog
import com.brivono.finder.torres.distance.ServiceFactory
import com.brivono.finder.torres.simplify.getSourcePrefix
import com.zenralix.matrix.SystemInfo
import app.ui.theme.AppColors
import analytics.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.JsonUtils.setFullScreen
import ui.compose.common.NoIndication
import ui.compose.common.dpToPx
import ui.compose.common.drawNinePathDrawable

class IntroduceGuideActivity : ComponentActivity() {
    private val distanceLazy = lazy { ServiceFactory(2) }
    /**
     * Content's viewModel() call resolves to this same instance, because the composition's
     * ViewModelStoreOwner is this activity. So the pageName written in onCreate and the
     * guideVisible read in Content share one object.
     */
    val viewModel by viewModels<IntroduceViewModel>()

    @Composable
    internal fun Notification(resetKey: Long?, pagerState: PagerState) {
        // Keyed on resetKey, so a new key builds a fresh Animatable at -124. That value equals the
        // banner's 124 dp height, so the banner restarts fully above its slot.
        val offsetY = remember(resetKey) {
            Animatable(-124f)
        }

        // Waits 2 s, then slides the banner to 0 over 1.5 s. A change of resetKey cancels this
        // effect and restarts it from the hidden position.
        LaunchedEffect(resetKey) {
            delay(2000)
            offsetY.animateTo(0f, animationSpec = tween(1500))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(124.dp)
                .offset(y = offsetY.value.dp)
                .padding(horizontal = 4.dp)
                .padding(top = 14.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .drawNinePathDrawable(R.drawable.bg_toast)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.icon_google_play),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(40.dp)
                )
                Column(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        stringResource(R.string.string_app_recommend),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(color = AppColors.Black80, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    )
                    Text(
                        stringResource(R.string.string_app_name),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                        style = TextStyle(color = AppColors.Black60, fontSize = 12.sp)
                    )
                }
                // Aligned to the row's top rather than centred, so the label sits in the upper
                // corner beside the two-line text.
                Text(
                    text = stringResource(R.string.string_now),
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(top = 20.dp, end = 16.dp),
                    style = TextStyle(color = AppColors.Black60, fontSize = 12.sp)
                )
            }
        }
    }

    @Composable
    fun BoxScope.BottomCard(
        pagerState: PagerState,
        item: Item,
        pageCount: Int
    ) {
        // The scope is tied to this composable and is handed to the next action. Work launched
        // from it, such as a page scroll, is cancelled when the card leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The BoxScope receiver is what allows align(BottomCenter), which pins the card to the
        // bottom of Content's full-screen Box above the pager.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .align(Alignment.BottomCenter)
                .drawNinePathDrawable(R.drawable.bg_toast)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                stringResource(item.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                style = TextStyle(color = AppColors.Black80, fontSize = 18.sp, fontWeight = FontWeight.Medium),
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            ) {
                Indicator(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    pagerState,
                    pageCount
                )
                Text(
                    stringResource(R.string.string_next),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .border(1.dp, Color(0xFF2881FC), RoundedCornerShape(22.dp))
                        .width(100.dp)
                        .clickable {
                            // Advances to the next page; after the last one the guide ad (when
                            // allowed) shows, then the new-user route continues.
                            PagerNextAction(pagerState, pageCount, this@IntroduceGuideActivity, coroutineScope).invoke()
                        }
                        .padding(vertical = 8.dp),
                    style = TextStyle(color = Color(0xFF2881FC), fontSize = 14.sp, fontWeight = FontWeight.Medium),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun LottieAnim(pagerState: PagerState, pageIndex: Int, item: Item) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The composition is cached under the page index as a string, for example "0" for the
            // first page. Each page therefore loads its raw resource once and reuses it on
            // recomposition.
            val result = rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(item.lottieResId),
                cacheKey = pageIndex.toString()
            )
            LottieAnimation(
                result.value,
                modifier = Modifier.fillMaxSize(),
                isPlaying = pagerState.settledPage == pageIndex,
                iterations = 1,
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    fun IntroduceScaffold() {
        // Makes NoIndication the default indication for every clickable below, including the next
        // button.
        CompositionLocalProvider(
            LocalIndication provides NoIndication
        ) {
            Content()
        }
    }

    @Composable
    private fun Content() {
        val owner = LocalLifecycleOwner.current
        // Remembered per lifecycle owner, so the list survives recomposition and is rebuilt only
        // if the owner changes. The order sets the page order: guide_3 shows first.
        val list = remember(owner) {
            mutableStateListOf(
              Item(R.raw.anime_guide_3, R.string.string_switch_satellite),
              Item(R.raw.anime_guide_2, R.string.string_view_traffic),
              Item(R.raw.anime_guide_1, R.string.string_open_live_location),
            )
        }
        val introduceViewModel: IntroduceViewModel = viewModel()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF2881FC))
        ) {
            // The page count lambda reads list.size, so the pager, the indicator's pageCount and
            // the bottom card all use the same count.
            val pagerState = rememberPagerState(0) { list.size }
            pagerState.currentPage
            HorizontalPager(
                state = pagerState,
                pageContent = {
                    // One container per page, so the second page's banner lies over its animation
                    // (the pager would put sibling layouts side by side).
                    Box { IntroduceContentLambda(this@IntroduceGuideActivity, pagerState, list).invoke(it) }
                })
            // currentPage changes while a swipe is still in progress, so the title and indicator
            // update before the pager settles, unlike the animation, which waits for settledPage.
            BottomCard(pagerState, list[pagerState.currentPage], list.size)
        }
        // Keeps the view model's state object itself. Reading .value below during composition
        // makes the dialog recompose whenever guideVisible changes.
        val dialogState = remember {
            introduceViewModel.guideVisible
        }

        AdLoadingDialog(dialogState.value)
    }

    @Composable
    fun Indicator(
        modifier: Modifier,
        pagerState: PagerState,
        pageCount: Int
    ) {
        Box(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Sizes in pixels for the DrawScope calls. radius doubles as the width of an
            // unselected bar.
            val padding = 8.dp.dpToPx()
            val selectedWidth = 14.dp.dpToPx()
            val radius = 6.dp.dpToPx()
            val height = 26.dp.dpToPx()
            val radiusCornerRadius = CornerRadius(6.dp.dpToPx())
            Canvas(
                modifier = Modifier
                    .width(44.dp),
                onDraw = {
                    val indicatorColor = Color(0xFF2881FC)
                    val currentPage = pagerState.currentPage
                    var left = 0f
                    for (index in 0 until pageCount) {
                        // Example with three pages and currentPage 1: the widths are 6, 14 and 6
                        // dp with 8 dp gaps. That gives lefts of 0, 14 and 36 dp and a total of 42
                        // dp, inside the 44 dp canvas.
                        val itemWidth = if (index == currentPage) selectedWidth else radius
                        drawRoundRect(
                            if (index == currentPage) {
                                indicatorColor
                            } else {
                                Color(0x262881FC)
                            },
                            topLeft = Offset(left, -radius + 2.dp.toPx()),
                            size = Size(itemWidth, height),
                            cornerRadius = radiusCornerRadius
                        )
                        // Advances past the bar just drawn plus the gap, so the selected bar's
                        // extra width pushes every later bar to the right.
                        left += itemWidth + padding
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullScreen(this)
        SystemInfo.j(this, false)
        setContent {
            IntroduceScaffold()
        }

        // Enabled from the start, so back presses are swallowed and the guide is left only through
        // the next button's flow.
        onBackPressedDispatcher.addCallback(NoOpBackCallback(true))
        // The name is the source prefix followed by a fixed suffix. It is stored in the view
        // model, where the ad logic can read it.
        val pageName = getSourcePrefix() + "new_guide_page_show_native_express"
        viewModel.pageName.value = pageName

        // Logged each time onCreate runs, which includes recreation after a configuration change.
        EventLogger.get(this).logEvent("event_new_guide_page_show")
    }

    companion object {
        /** Scrolls in the composition's scope; leaving composition cancels an unfinished scroll. */
        @JvmStatic
        fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
            scope.launch { pagerState.animateScrollToPage(page) }
        }
    }

    /**
     * One pager page: the raw Lottie resource to play and the string resource shown as the bottom
     * card's title.
     */
    data class Item(@RawRes val lottieResId: Int, @StringRes val title: Int)
}
