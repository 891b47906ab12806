/*
 * Shows a Compose screen for sharing the user's secure code and an app link, with a QR image, copy
 * and share actions, a sharing toggle, a hint bubble and a native ad. onCreate gets the
 * QrViewModel, sets the content and then fills its state from preferences and LocationManager, and
 * onResume refreshes isSelected. ShareSecureCode hands the view model to every composable through
 * LocalShareSecureCodeViewModel, and onCreate supplies the ad placement through
 * LocalNativeAdConfig. SecureCode reports the track icon's horizontal centre to the view model,
 * and AllowTrackHint reads that value back to show and place the bubble.
 */
package com.brivono.finder.torres.share

import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.ads.NativeStyle
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.manager.UsersDataManager
import com.brivono.finder.torres.simplify.getSourcePrefix
import com.brivono.finder.torres.ui.state.UiState
import ui.compose.common.NoIndication
import ui.compose.common.drawNinePathDrawable
import ui.compose.common.dpToPx
import app.ui.util.installBackHandler
import kotlin.math.roundToInt
import app.util2.PreferenceStore
import app.ui.theme.NormalTheme
import app.ui.theme.AppColors
import app.ui.theme.AppTypography.withSansSerifMedium

class ShareSecureCodeActivity : FragmentActivity() {

    companion object {
        /**
         * Being a static local with an erroring default, reading it outside a provider throws at
         * once. onCreate wraps ShareSecureCode in a provider, so NativeView can read it.
         */
        val LocalNativeAdConfig = staticCompositionLocalOf<AdInner> {
            error("AdInner not provided")
        }
        /**
         * Also throws if read outside a provider. ShareSecureCode provides it, so every composable
         * below that point reads the same view model instance.
         */
        val LocalShareSecureCodeViewModel = staticCompositionLocalOf<QrViewModel> {
            error("ShareSecureCodeViewModel not provided")
        }
    }

    /**
     * Set in onCreate before setContent. ShareSecureCode falls back to a Compose-scoped view model
     * while this is still null, for example in a preview.
     */
    var viewModel: QrViewModel? = null

    @Composable
    fun AllowTrackHint() {
        // Shows the bubble only while the view model's hintOffset is non-null, and uses that value
        // as the bubble's start padding in dp.
        val vm = LocalShareSecureCodeViewModel.current
        // Caches the state object itself, not its value. The derivedStateOf reads below still see
        // every later change to hintOffset.
        val hintOffset = remember { vm.hintOffset }
        val showHint by remember { derivedStateOf { hintOffset.value != null } }
        val startPadding by remember { derivedStateOf { hintOffset.value ?: 0f } }
        val inspectionMode = LocalInspectionMode.current
        // In a preview there is no user click, so the hint is toggled once to make the bubble
        // visible.
        if (inspectionMode) {
            LaunchedEffect("openHintPreview") {
                vm.toggleHint()
            }
        }
        if (showHint) {
            // The bubble is 250dp wide and at least 56dp tall, with a nine-patch background drawn
            // behind the inner padding. If updateHintOffset was given 180, the bubble starts 180dp
            // from the parent's start.
            Box(
                modifier = Modifier
                    .padding(start = startPadding.dp)
                    .width(250.dp)
                    .defaultMinSize(minHeight = 56.dp)
                    .drawNinePathDrawable(2131231244)
                    .padding(horizontal = 15.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(2131952317),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }

    @Composable
    fun CheckBoxInner() {
        val vm = LocalShareSecureCodeViewModel.current
        // The image follows isVisible. A click passes the inverted value to onCheckedChange
        // instead of changing isVisible here, so the view model decides the new state.
        val isChecked = remember { vm.isVisible }
        Image(
            painter = painterResource(if (isChecked.value) 2131231583 else 2131231584),
            contentDescription = null,
            modifier = Modifier.clickable { vm.onCheckedChange(!isChecked.value) }
        )
    }

    @Composable
    fun Content() {
        val vm = LocalShareSecureCodeViewModel.current
        val scrollState = rememberScrollState()
        val secureCode = remember { vm.inputTextState }
        // verticalScroll comes before fillMaxSize, so the content can be taller than the screen
        // and still scroll.
        ConstraintLayout(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(bottom = 16.dp)
        ) {
            // Both children are tied only to the parent's top and start, so the hint Box sits over
            // the top-left of the cards column. Its horizontal place comes only from
            // AllowTrackHint's start padding.
            val (cardsRef, hintRef) = createRefs()
            Column(
                modifier = Modifier.constrainAs(cardsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
                // The code shown is vm.inputTextState, which is a separate state from the
                // inputText that onCreate writes to.
                SecureCode(secureCode.value)
                ShareApp()
                NativeView()
            }
            Box(
                modifier = Modifier.constrainAs(hintRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
                AllowTrackHint()
            }
        }
    }

    @Composable
    fun NativeView() {
        // The ad placement name comes from LocalNativeAdConfig, which onCreate fills from
        // getSourcePrefix plus a fixed page suffix.
        val adState = rememberExpressAds(
            adsPageName = LocalNativeAdConfig.current.bottomNativePageName,
            style = NativeStyle.CUSTOM_WHITE_CORNER
        )
        // aspectRatio(3.5f) sets the height to width divided by 3.5. On a 360dp screen, the 16dp
        // side paddings leave 328dp, so the slot is about 93.7dp tall.
        ExpressAdViewScaffold(
            adState,
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .aspectRatio(3.5f),
            RoundedLoadingPlaceholder
        )
    }

    @Composable
    fun NormalButton(text: String, onClick: () -> Unit) {
        // The whole 44dp rounded box is the touch target. clickable comes after background, so the
        // gradient and the click area match.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(44.dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                    RoundedCornerShape(12.dp)
                )
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }

    @Composable
    fun QrCode() {
        val vm = LocalShareSecureCodeViewModel.current
        val context = LocalContext.current
        // Converts 136dp to whole pixels once per composition, so the generated bitmap matches the
        // on-screen size on this display's density.
        val sizePx = 136.dp.dpToPx().roundToInt()
        val inspectionMode = LocalInspectionMode.current
        // Keyed on the context, so generation runs when the composable enters and again only if
        // the context changes. Previews skip it because they have no real view model work.
        LaunchedEffect(context) {
            if (!inspectionMode) {
                vm.generateQrCode(sizePx)
            }
        }
        val qrBitmap = remember { vm.qrBitmap }
        // Nothing is drawn until the view model publishes a bitmap, so the card starts without the
        // QR area and grows when the bitmap arrives.
        qrBitmap.value?.let { bitmap ->
            Image(
                painter = BitmapPainter(bitmap.asImageBitmap()),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .border(1.dp, Color(0xFFCAD6FF), RoundedCornerShape(12.dp))
                    .padding(8.dp)
            )
        }
    }

    @Composable
    fun SecureCode(code: String) {
        val density = LocalDensity.current
        val vm = LocalShareSecureCodeViewModel.current
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            QrCode()
            Row(
                modifier = Modifier.padding(top = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) and maxLines = 1 keep a long code on one line, leaving the copy icon
                // its own space at the end of the row.
                Text(
                    text = code,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 12.dp)
                        .weight(1f),
                    color = Color(0xCB000000),
                    fontSize = 16.sp,
                    maxLines = 1,
                    style = TextStyle().withSansSerifMedium()
                )
                val clipboardManager = LocalClipboardManager.current
                // Copies the same code string that is shown, as plain AnnotatedString text.
                Image(
                    painter = painterResource(2131231688),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable { clipboardManager.setText(AnnotatedString(code)) }
                )
            }
            Spacer(Modifier.height(19.dp))
            // Wraps a plain-text ACTION_SEND intent in a chooser with no title, so the user picks
            // the target app.
            NormalButton(stringResource(2131952309)) {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, code)
                        },
                        null
                    )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 23.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val iconSpacing = 4.dp
                val iconSize = 26.dp
                val trackIcon = painterResource(2131231689)
                val checkedIcon = painterResource(2131231583)
                Text(
                    text = stringResource(2131952305),
                    // Leaves room on the line for the icon and the check box
                    modifier = Modifier.layout { measurable, constraints ->
                        val reserved = with(density) {
                            // The check box slot counts as at least iconSize, even if its drawable
                            // is narrower. At density 2, with a 48px track icon and a 40px check
                            // icon, this gives 48 + max(40, 52) + 16 = 116px. A 600px row then
                            // leaves 484px for the text.
                            trackIcon.intrinsicSize.width.roundToInt() +
                                maxOf(checkedIcon.intrinsicSize.width.roundToInt(), iconSize.roundToPx()) +
                                (iconSpacing * 2).roundToPx()
                        }
                        // coerceAtLeast stops the limit from going below the incoming minimum
                        // width when the reserved space is larger than the row.
                        val maxWidth = (constraints.maxWidth - reserved).coerceAtLeast(constraints.minWidth)
                        val placeable = measurable.measure(constraints.copy(maxWidth = maxWidth))
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, 0)
                        }
                    },
                    style = TextStyle(
                        color = AppColors.Black80,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Image(
                    painter = trackIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = iconSpacing)
                        .onGloballyPositioned { coordinates ->
                            val centerX = coordinates.positionInRoot().x + trackIcon.intrinsicSize.width / 2
                            // Runs after every layout pass that moves the icon, so the bubble
                            // follows the icon when the width changes.
                            vm.updateHintOffset(with(density) { centerX.toDp().value })
                        }
                        .clickable { vm.toggleHint() },
                    alignment = Alignment.TopStart
                )
                // The weighted spacer takes the leftover width, which pushes the check box to the
                // row's end edge.
                Spacer(Modifier.weight(1f))
                CheckBoxInner()
            }
            Spacer(Modifier.height(20.dp))
        }
    }

    @Preview
    @Composable
    fun ShareApp() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            Text(
                text = stringResource(2131952314),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = stringResource(2131952313),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp),
                style = TextStyle(color = AppColors.Black60, fontSize = 12.sp)
            )
            // The link text is built from a formatted string resource with the app's package name
            // filled in. The same string is both shown and shared.
            val shareLink = stringResource(2131951732, LocalContext.current.packageName)
            Text(
                text = shareLink,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .border(1.dp, AppColors.Black20, RoundedCornerShape(8.dp))
                    .padding(10.dp),
                color = AppColors.Black80,
                fontSize = 12.sp,
                style = TextStyle().withSansSerifMedium()
            )
            Spacer(Modifier.height(12.dp))
            // Shares the link through a plain-text chooser, the same way the secure code is
            // shared.
            NormalButton(stringResource(2131952312)) {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareLink)
                        },
                        null
                    )
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    @Preview(showBackground = true, showSystemUi = false)
    @Composable
    fun ShareSecureCode() {
        NormalTheme {
            // Prefers the instance from onCreate. The fallback only runs while the field is null,
            // which is the case when Compose tooling renders the preview without onCreate.
            val vm = viewModel
                ?: androidx.lifecycle.viewmodel.compose.viewModel<QrViewModel>()
            // Replaces the default click indication with NoIndication for every clickable in the
            // screen. The view model is provided at the same level so all child composables read
            // it.
            CompositionLocalProvider(
                LocalIndication provides NoIndication,
                LocalShareSecureCodeViewModel provides vm
            ) {
                Column(Modifier.fillMaxSize()) {
                    TitleBar()
                    Content()
                }
            }
        }
    }

    @Composable
    fun TitleBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131231571),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { onBackPressedDispatcher.onBackPressed() }
            )
            Text(
                text = stringResource(2131952316),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f),
                style = MaterialTheme.typography.titleLarge
            )
            Row(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable { finish() }
            ) {
                Text(
                    text = stringResource(2131952318),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.Black80,
                    fontSize = 14.sp
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installBackHandler("return_share_my_secure_code_page_standalone")
        // Fetched before setContent, so ShareSecureCode finds the activity-scoped instance. The
        // same instance outlives configuration changes, and this method then resets its fields
        // again.
        viewModel = ViewModelProvider(this)[QrViewModel::class.java]
        val nativePositionForDialogs =
            getSourcePrefix() + "share_my_secure_code_page_native_express"
        val nativeAdConfig = AdInner(nativePositionForDialogs)
        // The content is set before the view model fields below are filled. The composables see
        // the first values only through later recomposition.
        setContent {
            CompositionLocalProvider(LocalNativeAdConfig provides nativeAdConfig) {
                ShareSecureCode()
            }
        }
        viewModel?.apply {
            // Clears inputText each time the activity is created, before the stored code is copied
            // back in.
            inputText.value = ""
            UsersDataManager.getInstance()
            val cur = PreferenceStore.getPreferences().getString("key_secure_code", "") ?: ""
            // With no stored code, the screen shows loading and asks the view model to fetch one.
            // Otherwise the stored value is used right away and the state is SUCCESS.
            if (cur.isEmpty()) {
                uiState.value = UiState.LOADING
                loadSecureCodeAndUpdateUiState()
            } else {
                uiState.value = UiState.SUCCESS
                inputText.value = cur
            }
            // Starts the check box from LocationManager's current sharing setting.
            isVisible.value = LocationManager.getInstance().isSharingEnabled()
        }
        EventTracker.sendEvent(
            null,
            "event_share_my_secure_code_page_show"
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel?.apply {
            val pm = applicationContext.getSystemService(POWER_SERVICE) as PowerManager
            // Re-read on every resume, so the value reflects any change the user made in the
            // system battery settings while away.
            isSelected.value = pm.isIgnoringBatteryOptimizations(applicationContext.packageName)
        }
    }
}
