/*
 * Shows a full-screen map where the user taps points to build a measured line, with friend
 * markers, an own-location marker, an ad banner and zoom controls. onCreate sets up the window and
 * back handling, then composes MapDistanceScaffold, which obtains MapDistanceViewModel and
 * provides it through mapStateLocal so composables below share one instance. Map taps go to
 * updateLineLocation, and the view model's state (linesInfo, friendList, cameraTarget,
 * cameraUpdate, lineCount) drives the polyline, point markers, title and camera. DistanceMap
 * starts the view model through DistanceMapInit on entering composition and replays camera moves
 * whenever cameraUpdate changes.
 */
package com.brivono.finder.torres.distance

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.BannerTopFragmentAdView
import com.brivono.finder.torres.ads.compose.rememberExpressFragmentAds
import com.brivono.finder.torres.main.sexIconResId
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.traffic.TrafficFlowActivity
import com.brivono.finder.torres.simplify.prefixPageName
import ui.compose.common.NoIndication
import ui.compose.common.dpToPx
import ui.compose.common.drawNinePathDrawable
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.coroutines.launch
import app.util2.JsonUtils
import app.ui.theme.AppColors
import tracking.nano.Track

class MapDistanceActivity : AppCompatActivity() {
    companion object {
        /**
         * There is no default value, so reading mapStateLocal.current outside the provider set up
         * in MapDistanceScaffold throws; every composable that uses it must be called beneath that
         * scaffold.
         */
        @JvmField val mapStateLocal = staticCompositionLocalOf<MapDistanceViewModel> {
            error("Map state not provided")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, true)
        // The callback is registered with the activity as lifecycle owner, so it is removed when
        // the activity is destroyed. The title bar's back arrow calls this same dispatcher, so the
        // arrow and the system back action are handled alike.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, this))
        setContent {
            // Publishes this activity's fragment manager under the local declared on
            // TrafficFlowActivity, so composables inside can read it without having it passed
            // down.
            CompositionLocalProvider(
                TrafficFlowActivity.LocalFragmentManager provides supportFragmentManager
            ) {
                MapDistanceScaffold()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled here; any other code gets only the superclass behaviour.
        if (requestCode == 1) {
            val app = App.get()
            // Both permissions are read back from the system instead of from grantResults. The
            // check therefore reflects the current grant state even when the results array is
            // empty after an interrupted request.
            val fineGranted = ContextCompat.checkSelfPermission(
                app,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            val coarseGranted = ContextCompat.checkSelfPermission(
                app,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
            // Android 14+ only allows the location service to start once a location permission is held
            if ((fineGranted || coarseGranted) && Build.VERSION.SDK_INT >= 34) {
                startLocationService(true)
            }
            // For this request code, location updates are started whatever the permission outcome.
            LocationManager.getInstance().startLocation()
        }
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun MapDistanceScaffold() {
        // viewModel() resolves against the activity here, so the instance survives configuration
        // changes and is the one that mapStateLocal hands to every child.
        val mapViewModel = viewModel<MapDistanceViewModel>()
        // Swapping in NoIndication changes the press feedback of every clickable below, including
        // the title bar and the map buttons.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
            mapStateLocal provides mapViewModel
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(listOf(Color(0xFFDEECFF), Color(0xFFE6EDF9)))
                    )
            ) {
                // Reserves exactly the status bar's height so the banner and title start beneath
                // it.
                Spacer(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                )
                AdBanner()
                TitleBar()
                // weight(1f) gives the map all the height left after the banner and the 48dp title
                // bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    DistanceMap()
                }
            }
        }
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun AdBanner() {
        // Placeholder for the layout preview
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(AppColors.Black20)
            )
            // Returning early keeps the preview from reaching the ad state hooks below. Inspection
            // mode cannot change between compositions, so the order of remembered calls stays
            // stable.
            return
        }
        val pageName = prefixPageName("map_distance_measure_page_banner")
        // Ad state is remembered per prefixed page name, and the banner is attached through this
        // activity's own fragment manager.
        val adState = rememberExpressFragmentAds(pageName)
        BannerTopFragmentAdView(Modifier, adState, supportFragmentManager)
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun TitleBar() {
        val mapViewModel = mapStateLocal.current
        // remember keeps the view model's State object, and the by-delegate reads it, so the title
        // recomposes whenever lineCount holds a new string resource id. The remember has no key;
        // this works because the provider supplies one view model instance.
        val lineCount by remember { mapViewModel.lineCount }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.title_ar_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable {
                        onBackPressedDispatcher.onBackPressed()
                    },
            )
            Text(
                text = stringResource(id = lineCount),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                style = TextStyle(
                    color = AppColors.Black80,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
            // derivedStateOf invalidates its readers only when the boolean flips. With one point
            // the switch is disabled and drawn at alpha 0.5. The second point enables it at alpha
            // 1.0, and further points change neither value.
            val enable = remember {
                derivedStateOf {
                    mapViewModel.linesInfo.value.lines.size >= 2
                }
            }
            // This uses the same two-point threshold as enable, so the switch's look and its
            // clickability always agree.
            val alpha = remember {
                derivedStateOf {
                    if (mapViewModel.linesInfo.value.lines.size >= 2) {
                        1.0f
                    } else {
                        0.5f
                    }
                }
            }
            Text(
                text = stringResource(id = R.string.alert_change_mode),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .alpha(alpha.value)
                    .clickable(
                        enabled = enable.value,
                        onClick = {
                            com.brivono.finder.torres.ads.compose.StateActionLambda(mapViewModel, 3).invoke()
                        },
                    ),
                style = TextStyle(
                    color = Color(0xFF2881FC),
                    fontSize = 14.sp,
                )
            )
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun FriendMarks() {
        val mapViewModel = mapStateLocal.current
        // remember holds the State object itself. Reading .value inside the loop subscribes this
        // composable, so a new friend list re-runs the loop over all friends.
        val friendItemListState = remember { mapViewModel.friendList }
        friendItemListState.value.forEach { friendInfo ->
            val header = rememberMarkerState(
                key = friendInfo.trackId,
                position = LatLng(friendInfo.location.latitude, friendInfo.location.longitude)
            )
            // MarkerComposable re-renders its content into the marker bitmap only when one of
            // these keys changes. A new sex, trackId or nickName redraws the portrait; changes to
            // other fields do not.
            MarkerComposable(
                friendInfo.sex, friendInfo.trackId, friendInfo.nickName,
                state = header,
            ) {
                TrackFriendHeadPortraitMark(friendInfo)
            }
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun DistanceLines() {
        val mapViewModel = mapStateLocal.current
        val linesInfo = remember {
            mapViewModel.linesInfo
        }
        // Polyline takes its width in screen pixels, hence the conversion of 6dp for the current
        // density.
        Polyline(
            points = linesInfo.value.lines,
            color = Color(0xFF2881FC),
            width = 6.dp.dpToPx()
        )
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun LinesPoint() {
        val mapViewModel = mapStateLocal.current
        val linesInfo = remember {
            mapViewModel.linesInfo
        }
        // Index 0 always takes the start branch, even when it is also the last index. One point
        // draws only a StartPoint with type 1. Two points draw a start with type 2 and an end
        // carrying the distance. n points add n−2 OtherPoint dots between them, and an empty list
        // draws nothing.
        linesInfo.value.lines.forEachIndexed { index, latLng ->
            if (index == 0) {
                StartPoint(latLng, linesInfo.value.lines.size)
            } else if (index != linesInfo.value.lines.lastIndex) {
                OtherPoint(latLng)
            } else {
                EndPoint(latLng, linesInfo.value.distance)
            }
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun OwnerLocation() {
        val mapViewModel = mapStateLocal.current
        // Nothing is drawn until cameraTarget holds a value; run makes that value the receiver, so
        // location below refers to it.
        mapViewModel.cameraTarget.value?.run {
            // The state is keyed by location.buildKey(), so a location with a different key gets a
            // fresh marker state at its own position instead of reusing the old one.
            val headPortraitState = rememberMarkerState(
                key = location.buildKey(),
                position = LatLng(location.lat, location.lon),
            )
            // The anchor (0.5, 1.0) pins the bottom centre of the portrait bitmap to the location.
            val offsetAnchor = remember {
                mutableStateOf<Offset>(Offset(0.5f, 1.0f))
            }
            MarkerComposable(
                location.buildKey(),
                state = headPortraitState,
                anchor = offsetAnchor.value,
            ) {
                val headRes = R.drawable.icon_location_head_you
                // Empty text omits the label and a null sex icon omits the inner icon, leaving
                // just the head and background images.
                MapHeadPortraitMark(headRes, R.drawable.ic_location_pop_sex_male, null, "")
            }
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun StartPoint(lat: LatLng, type: Int) {
        val mapViewModel = mapStateLocal.current
        val coroutineScope = rememberCoroutineScope()
        // A single point shows the start hint, otherwise only the start dot
        if (type == 1) {
            val headPortraitState = rememberMarkerState(position = lat)
            // 0.90909094 is 60/66: the marker content is 66dp tall and the 12dp dot sits at its
            // bottom, so the dot's centre, 60dp down, lands on the point. Returning true from
            // onClick consumes the tap, so the map's default marker-click handling does not run.
            MarkerComposable(
                state = headPortraitState,
                anchor = Offset(0.5f, 0.90909094f),
                onClick = {
                    coroutineScope.launch {
                        // Tapping the start hint removes that point through the view model. The
                        // launch uses this composable's scope, so it is cancelled if the marker
                        // leaves composition.
                        StartPointSetter(mapViewModel, lat).invoke()
                    }
                    true
                }
            ) {
                // The 64dp hint is aligned to the top of this 66dp box and the 12dp dot to its
                // bottom, so the two overlap vertically by 10dp.
                Box(
                    modifier = Modifier.height(66.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.BottomCenter)
                            .border(1.dp, Color.White, RoundedCornerShape(6.dp))
                            .background(
                                color = Color(0xFF00AF67),
                                shape = RoundedCornerShape(6.dp)
                            )
                    )
                    PointTopHint(stringResource(id = 2131952052))
                }
            }
        } else {
            // For any other list size, the start is a plain image marker with no click handler.
            val headPortraitState = rememberMarkerState(position = lat)
            MarkerComposable(
                state = headPortraitState,
                anchor = Offset(0.5f, 0.8695652f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_map_location_point_child_1),
                        contentDescription = null
                    )
                }
            }
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun EndPoint(lat: LatLng, text: String) {
        val mapViewModel = mapStateLocal.current
        val coroutineScope = rememberCoroutineScope()
        val headPortraitState = rememberMarkerState(position = lat)
        // The end marker uses the same 66dp layout and 60/66 anchor as the start hint. The keys
        // text and lat re-render its bitmap whenever the distance label or the position changes.
        MarkerComposable(
            text, lat,
            state = headPortraitState,
            anchor = Offset(0.5f, 0.90909094f),
            onClick = {
                coroutineScope.launch {
                    // Tapping the end marker removes that point through the view model, in a scope
                    // that is cancelled along with this composable.
                    EndPointSetter(mapViewModel, lat).invoke()
                }
                true
            }
        ) {
            Box(
                modifier = Modifier.height(66.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.BottomCenter)
                        .border(1.dp, Color.White, RoundedCornerShape(6.dp))
                        .background(
                            color = Color(0xFFFF121A),
                            shape = RoundedCornerShape(6.dp)
                        )
                )
                PointTopHint(text)
            }
        }
    }

    @GoogleMapComposable
    @Composable
    @ComposableTarget("com.google.maps.android.compose.GoogleMapComposable")
    fun OtherPoint(lat: LatLng) {
        val headPortraitState = rememberMarkerState(position = lat)
        // The centre anchor (0.5, 0.5) places the middle of the 8dp dot on the point; these middle
        // markers have no click handler of their own.
        MarkerComposable(
            state = headPortraitState,
            anchor = Offset(0.5f, 0.5f),
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = Color.White,
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(
                        color = Color(0xFFFF479A),
                        shape = RoundedCornerShape(8.dp)
                    )
            )
        }
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun MapHeadPortraitMark(
        @DrawableRes headRes: Int,
        @DrawableRes headBackRes: Int,
        @DrawableRes sexIconRes: Int?,
        text: String,
    ) {
        Box {
            // defaultMinSize keeps the marker at least 42dp wide and 62dp tall, even when the
            // images are smaller.
            Column(
                modifier = Modifier.defaultMinSize(
                    minWidth = 42.dp,
                    minHeight = 62.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (text.isNotEmpty()) {
                    Text(
                        text = text,
                        modifier = Modifier
                            .background(
                                Color.White,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                            .zIndex(1f),
                        style = TextStyle(
                            color = AppColors.Black80,
                            fontSize = 12.sp,
                        )
                    )
                }
                // With a label, the portrait is shifted up 3dp so it slightly tucks under the
                // label. zIndex 1 versus 0 keeps the label drawn on top of it.
                Box(
                    modifier = Modifier
                        .offset(y = if (text.isNotEmpty()) (-3).dp else 0.dp)
                        .zIndex(0f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Image(painter = painterResource(id = headRes), contentDescription = null)
                    // The 18dp bottom padding lifts the background image and sex icon off the base
                    // of the head image they are stacked on.
                    Box(
                        modifier = Modifier.padding(bottom = 18.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painter = painterResource(id = headBackRes), contentDescription = null)
                        if (sexIconRes != null) {
                            Image(
                                painter = painterResource(id = sexIconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(bottom = 11.dp)
                                    .size(36.dp)
                                    .border(
                                        border = BorderStroke(
                                            width = 0.5f.dp,
                                            color = Color.White
                                        ),
                                        shape = CircleShape
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun TrackFriendHeadPortraitMark(friendInfo: Track.TrackUserInfo) {
        // Sex code 1 selects the male drawables and 3 the female ones; any other value, including
        // 0 or 2, falls to the "other" drawables. The same mapping is repeated for the background
        // below.
        val headRes = when (friendInfo.sex) {
            1 -> R.drawable.icon_location_head_male
            3 -> R.drawable.icon_location_head_female
            else -> R.drawable.icon_location_head_other
        }
        val headBackRes = when (friendInfo.sex) {
            1 -> R.drawable.bg_location_head_male
            3 -> R.drawable.bg_location_head_female
            else -> R.drawable.bg_location_head_other
        }
        // The nickname becomes the label, so a friend with an empty nickname shows no label.
        val sexIconRes = friendInfo.sexIconResId()
        MapHeadPortraitMark(headRes, headBackRes, sexIconRes, friendInfo.nickName)
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun DistanceMap() {
        val mapViewModel = mapStateLocal.current
        val context = LocalContext.current
        // Keyed on Unit, this runs once each time DistanceMap enters composition. After an
        // activity recreation it runs again against the same surviving view model.
        LaunchedEffect(Unit) {
            DistanceMapInit(mapViewModel).invoke()
        }
        // The init block runs only when the camera state is first created. A state restored from
        // saved instance state skips initCameraPosition.
        val cameraState = rememberCameraPositionState {
            mapViewModel.initCameraPosition(this)
        }
        // Each map tap passes the tapped LatLng and the current context to updateLineLocation;
        // this is the only place where points join the line.
        val triggerListenerState = rememberUpdatedState(newValue = { point: LatLng ->
            mapViewModel.updateLineLocation(context, point)
        })
        // Remembered so the same settings object is reused on every recomposition. The built-in
        // zoom controls are off because MapButton draws its own.
        val mapPropertiesState = remember {
            MapUiSettings(zoomControlsEnabled = false)
        }
        // Reading cameraUpdate here subscribes DistanceMap to it. A new, unequal value restarts
        // the effect below and cancels the previous effect's coroutine, while an equal value does
        // not restart it.
        val cameraTarget = mapViewModel.cameraUpdate.value
        LaunchedEffect(cameraTarget) {
            // CameraFollow re-reads cameraUpdate itself, so a null value starts the effect but
            // moves nothing.
            CameraFollow(mapViewModel, cameraState).invoke()
        }
        GoogleMap(
            cameraPositionState = cameraState,
            uiSettings = mapPropertiesState,
            onMapClick = triggerListenerState.value
        ) {
            FriendMarks()
            DistanceLines()
            LinesPoint()
            OwnerLocation()
        }
        // Composed after GoogleMap inside the same parent Box, so the controls are layered over
        // the map.
        MapButton(cameraPositionState = cameraState)
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun PointTopHint(text: String) {
        // This is a fixed 64dp row over a nine-patch background. The extra 8dp of bottom padding
        // lifts the text and arrow above the lower edge of that background.
        Row(
            modifier = Modifier
                .height(64.dp)
                .drawNinePathDrawable(resId = R.drawable.bg_map_point_top_text)
                .padding(start = 20.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = AppColors.Black80,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Image(
                painter = painterResource(id = R.drawable.ic_map_follow_location_arrows),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 17.dp)
            )
        }
    }

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun MapButton(cameraPositionState: CameraPositionState) {
        val coroutineScope = rememberCoroutineScope()
        val mapViewModel = mapStateLocal.current
        val context = LocalContext.current
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The zoom panel is 94dp tall and sits 88dp above the bottom, so its top is 182dp up,
            // exactly where the dot button begins. After the 5dp inner padding and the 1dp
            // divider, each weighted button gets (94 − 10 − 1) / 2 = 41.5dp.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 88.dp, end = 4.dp)
                    .size(width = 52.dp, height = 94.dp)
                    .drawNinePathDrawable(resId = R.drawable.bg_map_distance_control)
                    .padding(5.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.btn_map_distance_add),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            // Each tap zooms one level with the library's default animation. The
                            // coroutine runs in this composable's scope and is cancelled if the
                            // controls leave composition.
                            coroutineScope.launch {
                                cameraPositionState.animate(CameraUpdateFactory.zoomIn())
                            }
                        },
                    contentScale = ContentScale.None
                )
                // Padding is applied before background, so the 1dp divider is inset 5dp from each
                // side.
                Spacer(
                    modifier = Modifier
                        .height(height = 1.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .background(color = Color(0x0A000000),)
                )
                Image(
                    painter = painterResource(id = R.drawable.btn_map_distance_subtract),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            coroutineScope.launch {
                                cameraPositionState.animate(CameraUpdateFactory.zoomOut())
                            }
                        },
                    contentScale = ContentScale.None
                )
            }

            // Bottom padding of 182dp stacks this 52dp button directly on top of the zoom panel.
            Image(
                painter = painterResource(id = R.drawable.btn_distance_dot),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 182.dp, end = 4.dp)
                    .size(
                        size = 52.dp
                    )
                    .drawNinePathDrawable(resId = R.drawable.bg_map_distance_control)
                    .clickable {
                        // DistanceAction is built and invoked synchronously inside the click
                        // handler, receiving the view model, the context and this camera state.
                        DistanceAction(mapViewModel, context, cameraPositionState)()
                    },
                contentScale = ContentScale.None
            )
        }
    }
}
