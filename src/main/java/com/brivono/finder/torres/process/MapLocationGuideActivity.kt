/*
 * Runs a step-by-step permission guide as a card laid over a Google map that shows one marker
 * built from the view model's current guide step. The integer in pageIndex picks the card: 0
 * explains the guide, 1 asks for notifications, 2 for foreground location, 3 for background
 * location, and 4 offers to add an area. Click handlers and permission-launcher callbacks move
 * pageIndex forward. onCreate needs a TrackUserInfo extra, seeds the view model from it and hands
 * both to Content through composition locals. The last card may show an ad behind a loading dialog
 * before it opens the area screen and finishes.
 */
package com.brivono.finder.torres.process

import app.ads2.AdManager
import app.ads2.AdLoader2
import app.analytics.EventTracker
import android.Manifest
import android.content.Intent
import com.brivono.finder.torres.alert.AlertAreaActivity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.dialog.AdLoadingDialog
import com.brivono.finder.torres.main.sexIconResId
import com.brivono.finder.torres.notification.OpenNotificationActivity
import com.brivono.finder.torres.simplify.getSourcePrefix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.GuideStep
import app.util2.PreferenceStore
import app.ui.theme.AppColors
import tracking.nano.Track.TrackUserInfo
import ui.compose.common.NoIndication

class MapLocationGuideActivity : ComponentActivity() {

    /**
     * Compose state that Content reads, so any write from a click handler or launcher callback
     * recomposes to a different card. Content draws cards only for values 0 to 4; any other value
     * leaves just the map and dialog.
     */
    val pageIndex = mutableIntStateOf(0)

    /**
     * Created in a property initializer, which runs during construction and so meets the rule that
     * launchers must be registered before the activity is started. Whatever the user answers, the
     * guide moves to page 2; a denial also schedules the delayed notification helper screen.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            goNotificationPage()
        }
        pageIndex.intValue = 2
    }

    /**
     * Opens the app details screen from page 2. The result callback is empty, so returning from
     * settings leaves pageIndex at 2.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
    }

    /**
     * Both are assigned at the end of onCreate. They are launched only from card click handlers,
     * which cannot run before onCreate returns, so they are set by the time they are used.
     */
    lateinit var backgroundPermissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var locationPermissionsLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        // This default instance is used only where no provider is present, such as in a preview.
        // At runtime onCreate provides the activity's own view model, and Content reads that one.
        val LocalMapViewModel = staticCompositionLocalOf {
            MapLocationGuideViewModel()
        }

        // Like the map view model local, this empty default applies only when no value is
        // provided; onCreate provides the TrackUserInfo read from the intent.
        val LocalTrackUserInfo = staticCompositionLocalOf {
            TrackUserInfo()
        }
    }

    /**
     * Set in onCreate. openAddNewArea reads this field and does nothing while it is null.
     */
    var viewModel: MapLocationGuideViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels returns a lazy that is scoped to this activity. The reads of .value here and
        // below therefore all return the same instance.
        val viewModelLazy = viewModels<MapLocationGuideViewModel>()
        viewModel = viewModelLazy.value
        
        // 从Intent获取TrackUserInfo
        val trackUserInfo = IntentCompat.getParcelableExtra(intent, "key_extra_data", TrackUserInfo::class.java)
        
        // Returning here also skips setContent and the registration of both lateinit launchers, so
        // a finishing activity never builds its UI.
        if (trackUserInfo == null) {
            // 如果没有传递必要数据，直接结束Activity
            finish()
            return
        }

        val model = viewModelLazy.value
        
        // Runs before setContent, so anything it sets synchronously is already in place for the
        // first composition.
        model.loadNormalData(trackUserInfo)

        setContent {
            CompositionLocalProvider(
                LocalIndication provides NoIndication,
                LocalMapViewModel provides viewModelLazy.value,
                LocalTrackUserInfo provides trackUserInfo,
            ) {
                Content()
            }
        }

        // Granting fine or coarse location moves the guide to page 3. A denial leaves it on page
        // 2, and the next tap re-checks permission and may open app settings instead.
        locationPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.any { it }) {
                pageIndex.intValue = 3
            }
        }

        // Only one permission is requested here, so "all granted" means background location was
        // granted. A denial keeps the guide on page 3.
        backgroundPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it }) {
                pageIndex.intValue = 4
            }
        }
    }

    /**
     * Builds the map marker for one guide step from composable content: a stretched bubble
     * drawable behind the label text, placed above a pin image that holds a circle and a 36 dp
     * icon with a white ring. The marker is keyed by locationKey(), so a step with a new key
     * produces a new marker. The icon comes from userInfo.sexIconResId() when userInfo is present
     * and falls back to a fixed resource when it is null.
     */
    @Composable
    @GoogleMapComposable
    fun AddMarkerLayout(locationInfo: GuideStep) {
        val latLng = locationInfo.latLng
        val view = LocalView.current as ViewGroup
        // The marker is rendered from the view, so skip it until the map has been laid out
        if (view.width <= 0 || view.height <= 0) {
            return
        }
        MarkerComposable(
            locationInfo.locationKey(),
            state = MarkerState(latLng),
        ) {
            Box {
                Column(
                    modifier = Modifier.defaultMinSize(42.dp, 62.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The drawable is loaded during composition and painted in drawBehind with
                    // bounds equal to the label box, so the bubble grows with the text. If the
                    // lookup returns null, nothing is drawn behind the label.
                    val bubble = ContextCompat.getDrawable(LocalContext.current, 2131231821)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .drawBehind {
                                bubble?.let {
                                    it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                                    it.draw(drawContext.canvas.nativeCanvas)
                                }
                            },
                    ) {
                        // With useLabelFormat set, the label is inserted into a format string
                        // resource. Otherwise the label is shown exactly as given.
                        val label = if (locationInfo.useLabelFormat) {
                            stringResource(2131952180, locationInfo.label)
                        } else {
                            locationInfo.label
                        }
                        Text(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 12.dp, bottom = 24.dp),
                            color = Color(0xFF0058FF),
                            fontSize = 12.sp,
                        )
                    }
                    Box(contentAlignment = Alignment.BottomCenter) {
                        Image(
                            painter = painterResource(2131231750),
                            contentDescription = null,
                        )
                        // The outer Box is bottom-aligned, so this 18 dp bottom padding lifts the
                        // circle and icon up into the body of the pin image.
                        Box(
                            modifier = Modifier.padding(bottom = 18.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(2131231787),
                                contentDescription = null,
                            )
                            val userInfo = locationInfo.userInfo
                            Image(
                                painter = painterResource(
                                    if (userInfo != null) userInfo.sexIconResId() else 2131231815
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(bottom = 11.dp)
                                    .size(36.dp)
                                    .border(0.5.dp, Color.White, CircleShape),
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Content() {

        // remember returns the same state object across recompositions. Reading it through the
        // delegate subscribes Content to pageIndex, so each write swaps the card.
        val currentPage by remember {
            pageIndex
        }

        val context = LocalContext.current

        // True only while rendering in the IDE preview. It is used to avoid permission checks and
        // system launches in that mode.
        val preview = LocalInspectionMode.current

        val trackUserInfo = LocalTrackUserInfo.current

        val mapViewModel: MapLocationGuideViewModel = LocalMapViewModel.current

        // Zoom controls are turned off here, and nothing in this file changes these settings
        // afterwards.
        val state = remember {
            mutableStateOf(MapUiSettings(zoomControlsEnabled = false))
        }

        // Because the view model instance is stable, remembering its state holders once is enough,
        // and the .value reads below still recompose when the view model updates them.
        val mapProperties = remember {
            mapViewModel.mapProperties
        }

        val locationState = remember {
            mapViewModel.locationInfo
        }

        // Sets the starting camera on the current step at zoom 15. The block runs only when the
        // camera state is first created, so later steps move the camera through the effect below
        // instead.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(locationState.value.latLng, 15f)
        }

        // Keyed by locationKey(), this effect runs on the first composition and again each time
        // the step changes, panning the camera over 100 ms. Any exception from animate is caught
        // and ignored, including the cancellation that happens when the key changes during an
        // animation.
        LaunchedEffect(key1 = locationState.value.locationKey()) {
            try {
                val cameraUpdate = CameraUpdateFactory.newLatLng(locationState.value.latLng)
                cameraPositionState.animate(cameraUpdate, 100)
            } catch (e: Exception) {
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = mapProperties.value,
                uiSettings = state.value,
                content = {
                    AddMarkerLayout(locationState.value)
                },
            )

            // Pins the card to the bottom of the full-screen Box. CardView applies it after its
            // own padding.
            val module = Modifier.align(Alignment.BottomCenter)
            when (currentPage) {
                // In preview the click always goes to page 1. Otherwise
                // shouldRequestLocationPermission(false) decides: for example, if coarse location
                // is already granted it returns false, and the guide jumps to page 3, skipping
                // both the notification and foreground-location cards.
                0 -> {
                    // This runs once each time page 0 is shown, not on every recomposition.
                    LaunchedEffect(Unit) {
                        EventTracker.track(null, "event_guide_description_page_show")
                    }
                    CardView(
                        modifier = module,
                        title = 2131952060,
                        layoutContent = stringResource(2131952059),
                        bottomTextRes = 2131952203,
                        onClick = {
                            pageIndex.intValue = if (shouldRequestLocationPermission(preview)) 1 else 3
                        },
                    )
                }

                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). From
                // that version on, the launcher callback advances the page; on older versions, and
                // in preview, the click moves straight to page 2.
                1 -> {
                    LaunchedEffect(Unit) {
                        EventTracker.track(null, "event_guide_notifications_page_show")
                    }
                    CardView(
                        modifier = module,
                        title = 2131952064,
                        layoutContent = stringResource(2131952063),
                        bottomTextRes = 2131951726,
                        onClick = {
                            if (!preview && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                notificationPermissionLauncher.launch(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            } else {
                                pageIndex.intValue = 2
                            }
                        },
                    )
                }

                // Passes false so that the real permission state is used. When the check returns
                // false, the click opens this app's details screen in system settings, built from
                // packageName, instead of the permission dialog.
                2 -> {
                    LaunchedEffect(Unit) {
                        EventTracker.track(null, "event_guide_permission_required_page_show")
                    }
                    CardView(
                        modifier = module,
                        title = 2131952062,
                        layoutContent = stringResource(2131952061),
                        bottomTextRes = 2131951726,
                        onClick = {
                            if (shouldRequestLocationPermission(false)) {
                                locationPermissionsLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                    )
                                )
                            } else {
                                settingsLauncher.launch(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null),
                                    )
                                )
                            }
                        },
                    )
                }

                // ACCESS_BACKGROUND_LOCATION became a separate runtime permission in Android 10
                // (Q). Below that version there is nothing to request, so the click moves straight
                // to page 4.
                3 -> {
                    LaunchedEffect(Unit) {
                        EventTracker.track(null, "event_guide_background_location_required_page_show")
                    }
                    CardView(
                        modifier = module,
                        title = 2131952056,
                        layoutContent = stringResource(2131952055),
                        bottomTextRes = 2131951726,
                        onClick = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                backgroundPermissionsLauncher.launch(
                                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                )
                            } else {
                                pageIndex.intValue = 4
                            }
                        },
                    )
                }

                // Unlike the other pages, this one logs no show event. Its body string is filled
                // with the user's nickname, and its button hands off to openAddNewArea.
                4 -> {
                    CardView(
                        modifier = module,
                        title = 2131952058,
                        layoutContent = stringResource(
                            2131952057,
                            trackUserInfo.nickName
                        ),
                        bottomTextRes = 2131951653,
                        onClick = {
                            openAddNewArea(trackUserInfo)
                        },
                    )
                }

            }

            // showAdLoading is switched on and off by openAddNewArea. The onDismissRequest handler
            // is empty, so the dialog cannot be dismissed by the user while the flag is true.
            val adData = remember {
                mapViewModel.showAdLoading
            }

            AdLoadingDialog(isShow = adData.value, onDismissRequest = {})
        }
    }

    /**
     * Draws the bottom card: a close image aligned to the end that finishes the activity, then a
     * white panel with rounded corners that holds the title, the body text and a gradient action
     * button. The caller's modifier comes after this card's own outer padding. On the button,
     * clickable is applied after every padding, so the tappable area is the padded text region
     * inside the gradient rather than the whole gradient shape.
     */
    @Composable
    fun CardView(
        modifier: Modifier,
        @StringRes title: Int,
        layoutContent: String,
        @StringRes bottomTextRes: Int,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.Companion
                .padding(horizontal = 16.dp)
                .padding(bottom = 20.dp)
                .then(modifier),
            verticalArrangement = Arrangement.Top,
        ) {
            // Tapping this image finishes the activity without calling setResult.
            Image(
                painter = painterResource(id = 2131231753),
                contentDescription = "",
                modifier = Modifier.Companion
                    .align(Alignment.End)
                    .clickable { finish() },
            )
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(),
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                //标题
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier.Companion
                        .padding(top = 16.dp)
                        .padding(horizontal = 20.dp),
                    color = AppColors.Black80,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Companion.Bold,
                )
                //内容
                Text(
                    text = layoutContent,
                    modifier = Modifier.Companion
                        .padding(top = 16.dp)
                        .padding(horizontal = 20.dp),
                    color = AppColors.Black80,
                    fontSize = 14.sp,
                )
                //按钮
                Text(
                    text = stringResource(id = bottomTextRes),
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(horizontal = 20.dp)
                        .background(
                            brush = Brush.Companion.horizontalGradient(
                                listOf(
                                    Color(0xFF0028FF),
                                    Color(0xFF39A6FB),
                                ),
                            ),
                            shape = RoundedCornerShape(12.dp),
                        )
                        .padding(top = 12.dp, bottom = 13.dp)
                        .clickable { onClick() },
                    color = Color.Companion.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.Medium,
                    textAlign = TextAlign.Companion.Center,
                )
            }
        }
    }

    /**
     * Passes trackUserInfo back to the caller under the same extra key used for input and opens
     * the add-area screen. Nothing happens when viewModel is null or SystemInfo.i(this) is false.
     */
    fun openAddNewArea(trackUserInfo: TrackUserInfo) {
        // This event is logged on every click, even when the checks below stop anything else from
        // happening.
        EventTracker.track(null, "event_guide_add_new_area_click")
        // The same name is used both as the key for the ad-allowed check and as the placement
        // passed to showSplashAd.
        val pageName = getSourcePrefix() + "add_new_area_page_standalone"
        val model = viewModel
        if (model != null) {
            // Sets the result, starts AlertAreaActivity and finishes the guide. It is defined once
            // so that the direct path and the ad callback path run exactly the same steps.
            val openArea = {
                setResult(RESULT_OK, Intent().putExtra("key_extra_data", trackUserInfo))
                // The guide was started without a result launcher, so it opens the new area itself.
                startActivity(Intent(this, AlertAreaActivity::class.java))
                finish()
            }
            if (SystemInfo.i(this)) {
                // When ads are not allowed for this page name, the area screen opens at once
                // without showing the loading dialog.
                if (!AdLoader2.isAdAllowed(pageName)) {
                    openArea()
                } else {
                    // Show the loading dialog until the ad flow has finished
                    model.showAdLoading.value = true
                    // The loading dialog stays up until this callback runs. The callback hides the
                    // dialog first and then opens the area screen.
                    AdManager.getInstance().showSplashAd(this, pageName, null) {
                        model.showAdLoading.value = false
                        openArea()
                    }
                }
            }
        }
    }

    /**
     * Waits one second on lifecycleScope before opening the notification helper screen. If the
     * activity is destroyed within that second, the scope is cancelled and the screen is not
     * started.
     */
    private fun goNotificationPage() {
        lifecycleScope.launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                startActivity(
                    Intent(this@MapLocationGuideActivity, OpenNotificationActivity::class.java)
                )
            }
        }
    }

    /**
     * Returns true when a system location permission dialog should be requested. A true needAdjust
     * always gives true. If fine or coarse location is already granted, the answer is false. If
     * the stored flag shows no earlier request, the answer is true. Otherwise it is true only when
     * the system wants a rationale for either permission. For example, with the flag set and both
     * permissions denied with "don't ask again", both rationale checks are false and page 2 opens
     * settings instead.
     */
    fun shouldRequestLocationPermission(needAdjust: Boolean): Boolean {
        if (needAdjust) return true

        val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION

        val hasPermission =
                ContextCompat.checkSelfPermission(
                    this,
                    fineLocationPermission
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        val hasCoarsePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        if (hasPermission || hasCoarsePermission) {
            return false
        }

        // This flag is only read in this class and nothing here writes it. Without it, the first
        // request could not be told apart from a permanent denial, since both cases report no
        // rationale.
        val hadRequested =
            PreferenceStore.preferences.getBoolean("key_has_required_permission", false)

        if (!hadRequested) {
            return true
        }

        val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(fineLocationPermission)
        val shouldShowRequestPermissionRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

        return shouldShowRequestPermissionRationale || shouldShowRequestPermissionRationale2
    }
}
