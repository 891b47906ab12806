/*
 * Builds, in Jetpack Compose, a scrolling column of location cards above a bottom bar of four
 * buttons, with a floating alert icon over them: the user's own card comes first, then one card
 * per tracked user. onCreateView returns an empty ComposeView, and onViewCreated fills it. It
 * provides, as composition locals that every composable below reads, the host
 * MainTrackListActivity, its activity-scoped MainViewModel, the fragment's view lifecycle and a
 * no-ripple indication. MainTrackScaffold starts the initial load once, then stacks
 * MainTrackContent, a loading dialog and the add-friend guide dialog. Each card pairs a map or a
 * fixed image, with a head marker drawn on top, with a CardBottom row. Navigation goes through
 * vm.openPageIfAllowed with a page name, and the block passed to it starts the target activity.
 */
package com.brivono.finder.torres.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.history.AlertHistoryActivity
import com.brivono.finder.torres.locus.MapLocusActivity
import com.brivono.finder.torres.map.MainMapActivity
import com.brivono.finder.torres.simplify.prefixPageName
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.brivono.finder.torres.R
import com.brivono.finder.torres.dialog.AdLoadingDialog
import com.brivono.finder.torres.main.MainTrackListActivity.Companion.LocalMainActivity
import com.brivono.finder.torres.main.MainTrackListActivity.Companion.LocalMainViewModel
import ui.compose.common.NoIndication
import ui.compose.common.Track
import app.ui.theme.AppColors
import tracking.nano.Track

/**
 * 追踪列表界面
 */
class TrackListFragment : Fragment() {


    /**
     * Card for one tracked user. The card's width-to-height ratio is 1.5922331 and the top area's
     * is 2.0759494, so a 328dp wide card is about 206dp tall with a 158dp top area, which leaves
     * about 48dp for CardBottom through its weight(1f).
     */
    @Composable
    fun CardItem(userInfo: Track.TrackUserInfo) {
        val context = LocalContext.current
        val mainViewModel: MainViewModel = LocalMainViewModel.current
        val mainActivity: MainTrackListActivity = LocalMainActivity.current
        userInfo.sexIconResId()
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.5922331f)
                .clip(RoundedCornerShape(12.dp))
        ) {
            Column {
                Box(Modifier.fillMaxWidth().aspectRatio(2.0759494f)) {
                    // The map appears only when trackingAllowedState is 1 and a location exists;
                    // in every other case a fixed drawable fills the top area.
                    if (userInfo.trackingAllowedState == 1 && userInfo.location != null) {
                        GoogleMapInner(userInfo.location.latitude, userInfo.location.longitude)
                    } else {
                        Image(
                            painter = painterResource(2131231231),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Any sex value other than 1 or 3 falls to the female drawables, here and in
                    // the next when.
                    val sexMaskResId = when(userInfo.sex) {
                        1 -> R.drawable.ic_person_male
                        3 -> R.drawable.ic_person_gay
                        else -> R.drawable.ic_person_female
                    }
                    val sexBgResId = when(userInfo.sex) {
                        1 -> R.drawable.ic_person_select_male
                        3 -> R.drawable.ic_person_select_gay
                        else -> R.drawable.ic_person_select_female
                    }
                    MapHeadPortraitMark(sexMaskResId, sexBgResId, userInfo.sexIconResId())
                }
                // This flag depends on a location and a non-zero lastUpdateSiteTime, independently
                // of the map condition above. A user with a location but a time of 0 therefore
                // shows a map while the bottom row shows the not-allowed text in red.
                val trackEnable = userInfo.location != null && userInfo.lastUpdateSiteTime != 0L
                CardBottom(userInfo.nickName, userInfo.lastUpdateSiteTime, trackEnable,
                    if (trackEnable) null else stringResource(R.string.friend_address_did_not_allow))
            }
            // Transparent layer that takes the clicks for the whole card
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // FriendDetailsClick builds a function from the view model, fragment, context
                    // and user, and invoke() runs it at once inside the click.
                    FriendDetailsClick(mainViewModel, this@TrackListFragment, context, userInfo).invoke()
                })
        }
    }

    /**
     * Own-location card, driven by myPosition and isNavigating. With no position and navigation
     * on, it shows a spinner and the refreshing text. With no position and navigation off, it
     * shows the owner marker, the marquee and the failed tips. With a position, it shows the map
     * and the position's time.
     */
    @Composable
    fun MeFix() {
        val mainViewModel: MainViewModel = LocalMainViewModel.current
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .aspectRatio(1.5922331f)
                .clip(RoundedCornerShape(12.dp))
        ) {
            Column {
                // remember without keys captures the view model's holders once. The card reads
                // their .value on each composition, so the branches below follow the current
                // values.
                val currentSite = remember { mainViewModel.myPosition }
                val currentFix = remember { mainViewModel.isNavigating }
                // No location yet while it is still being fetched
                val locating = currentSite.value == null && currentFix.value
                Box(Modifier.fillMaxWidth().aspectRatio(2.0759494f)) {
                    if (currentSite.value == null) {
                        Image(
                            painter = painterResource(2131231231),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        if (!locating) {
                            MapHeadPortraitMark(R.drawable.ic_person_select_emulator, R.drawable.ic_person_select_owner,
                                R.drawable.ic_icon_head)
                            MarqueeText()
                        } else {
                            Loading()
                        }
                    } else {
                        // This branch is reached only when the check above found a non-null
                        // position.
                        GoogleMapInner(currentSite.value!!.lat, currentSite.value!!.lon)
                        OwnerHeadPortraitMark()
                    }
                }
                // Worked cases: position null and navigating true gives locating true, so the body
                // is the refreshing text in normal color. Position null and navigating false gives
                // trackEnable false, so the body is the failed tips in red with the disabled icon.
                // Any position gives a null body, so CardBottom formats currentSite.time.
                val trackEnable = currentFix.value || currentSite.value != null
                val body = if (locating) {
                    stringResource(R.string.my_location_refreshing)
                } else if (!trackEnable) {
                    stringResource(R.string.my_location_refresh_failed_tips)
                } else {
                    null
                }
                // A time of 0 is passed only when there is no position; in both of those states
                // the body is non-null, so the time is not formatted.
                CardBottom(stringResource(2131952031), currentSite.value?.time ?: 0L, trackEnable, body)
            }
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable { myLocationAction(mainViewModel) })
        }
    }

    /**
     * Replaces the whole list when no network is reported. It shows the owner marker and the
     * network-error marquee, and CardBottom gets an empty body, so no time is formatted and the
     * row keeps the normal color and the enabled icon.
     */
    @Composable
    fun NotErrorNetworkLayout() {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .aspectRatio(1.5922331f)
                .clip(RoundedCornerShape(12.dp))
        ) {
            Column {
                Box(Modifier.fillMaxWidth().aspectRatio(2.0759494f)) {
                    Image(
                        painter = painterResource(2131231231),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    MapHeadPortraitMark(R.drawable.ic_person_select_emulator, R.drawable.ic_person_select_owner,
                        R.drawable.ic_icon_head)
                    MarqueeText(R.string.my_location_network_error_tips)
                }
                CardBottom(stringResource(2131952031), 0L, true, "")
            }
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable { })
        }
    }

    /**
     * Own card followed by one card per tracked user, each preceded by a 16dp spacer. All cards
     * sit in a scrolling Column, so every card is composed, not only the visible ones.
     */
    @Composable
    fun ListContent() {
        val mainViewModel: MainViewModel = LocalMainViewModel.current
        val scrollState = rememberScrollState(0)
        // rememberUpdatedState keeps the same holder and refreshes it with
        // mainViewModel.trackUsers on each recomposition.
        val trackUsers = rememberUpdatedState(mainViewModel.trackUsers)
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            // The network check is repeated on every composition. When it fails, the tracked users
            // are not listed at all.
            if (!SystemInfo.isNetworkAvailable(LocalContext.current)) {
                NotErrorNetworkLayout()
            } else {
                MeFix()
                trackUsers.value.forEachIndexed { _, userInfo ->
                    Spacer(modifier = Modifier.height(16.dp))
                    CardItem(userInfo = userInfo)
                }
            }
        }
    }

    /**
     * The guide dialog shows only when all three hold: the background-location guide is hidden,
     * MainViewModel.needsBackgroundPermission() returns false, and showSheet is true.
     */
    @Composable
    fun AddFriendGuideDialog()
    {
        val mainViewModel = LocalMainViewModel.current
        // The sheet and the background-location guide are the home activity's own states.
        val homeViewModel = LocalMainActivity.current.viewModel
        val showSheet = remember {homeViewModel.showSheet }
        val showGuide = remember { homeViewModel.showGuide }
        if(!showGuide.value && !MainViewModel.needsBackgroundPermission() && showSheet.value)
        {
            Track()

            val context = LocalContext.current
            // Dismissing clears showSheet, which removes the dialog on the next composition.
            // usePlatformDefaultWidth false lets the content choose its own width instead of the
            // platform dialog width.
            Dialog(
                onDismissRequest = {
                    showSheet.value = false
                },
                properties = DialogProperties(usePlatformDefaultWidth = false),
                content =  {
                    AddFriendGuideContent(context, showSheet, mainViewModel, this@TrackListFragment)
                }
            )
        }
    }


    /**
     * The list box takes weight(1f), so it fills whatever height remains after the 100dp bar and
     * its 12dp bottom padding.
     */
    @Composable
    fun BoxScope.MainTrackContent() {
        val mainViewModel: MainViewModel = LocalMainViewModel.current
        val homeViewModel = LocalMainActivity.current.viewModel
        val context = LocalContext.current
        // mapPadding adds extra bottom space under the alert icon and sizes the preview-only
        // placeholder bar.
        val showBottomHeight = remember { mainViewModel.mapPadding }
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                ListContent()
            }
            // Four equal-weight buttons separated by 1dp dividers fill the bar's width.
            Card(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).height(100.dp),
                shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(Color.White),
                elevation = CardDefaults.cardElevation(2.dp)) {
                Row(Modifier.fillMaxSize()) {
                    BottomButton2(R.drawable.ic_track_list_my_location, R.string.track_list_my_location) {
                        myLocationAction(mainViewModel)
                    }
                    BottomSpacer()
                    BottomButton2(R.drawable.ic_track_list_share_history, R.string.track_list_share_history) {
                        HistoryPanelAction(mainViewModel,context)
                    }
                    BottomSpacer()
                    BottomButton2(R.drawable.ic_track_list_price_plans, R.string.track_list_price_plans) {
                        priceAction(mainViewModel, context)
                    }
                    BottomSpacer()
                    BottomButton2(R.drawable.ic_track_list_setting, R.string.track_list_setting) {
                        // Settings does not navigate here; it sets the activity view model's
                        // showSetting flag.
                        homeViewModel.showSetting.value = true
                    }
                }
            }
            // Only in the layout preview, a translucent red strip stands in for the bottom
            // navigation, as tall as mapPadding.
            if (LocalInspectionMode.current) {
                Text("BottomNavigationView Preview", modifier = Modifier.height(showBottomHeight.value).fillMaxWidth().background(Color(0x77FF0000)))
            }
        }
        // A bottom padding of 112dp equals the 100dp bar plus its 12dp margin, so the icon sits
        // just above the bar, raised further by mapPadding.
        Image(
            painter = painterResource(R.drawable.ic_icon_red_alert),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 112.dp)
                .padding(bottom = showBottomHeight.value)
                .clickable {
                    ClickHandler(mainViewModel, context)
                }
        )
    }

    /**
     * Spinner: the angle runs linearly from 0 to 359 over 1000ms, then restarts at 0, which gives
     * one turn per second.
     */
    @Composable
    fun BoxScope.Loading() {
        val infiniteTransition = rememberInfiniteTransition(label = "loading")
        val angle by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 359f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "loading"
        )
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp)
                .rotate(angle)
        )
    }

    /**
     * Bottom row of a card: bold title, then a right-aligned status or time text, then a state
     * icon. The row's weight(1f) takes the height left under the top area.
     */
    @Composable
    fun ColumnScope.CardBottom(title: String, updateTime: Long, trackEnable: Boolean, body: String?) {
        val context = LocalContext.current
        // Keyed by body, so a change of body resets the text to an empty string before it is
        // filled again.
        val timeText = remember(body) { mutableStateOf("") }
        val mainViewModel: MainViewModel = LocalMainViewModel.current
        // A null body means the label is a time: the effect hands updateTime and the timeText
        // holder to updateTimeLabel whenever the title or time changes. A non-null body is written
        // straight into the holder during composition.
        if (body == null) {
            LaunchedEffect(title, updateTime, body) {
                updateTimeLabel(context, updateTime, timeText)
            }
        } else {
            timeText.value = body
        }
        // In the preview a fixed string resource overrides whatever was set above.
        if (LocalInspectionMode.current) {
            timeText.value = stringResource(2131952043)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier.padding(start = 16.dp),
                style = TextStyle(color = AppColors.Black80, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            // A disabled card gets red time text and a different state icon; enabled cards use
            // Black80.
            val timeColor = if (!trackEnable) Color(0xFFFF3232) else AppColors.Black80
            val stateIconResId = if (trackEnable) 2131231612 else 2131231607
            Text(
                timeText.value,
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                textAlign = TextAlign.End,
                style = TextStyle(color = timeColor, fontSize = 12.sp)
            )
            Image(
                painter = painterResource(stateIconResId),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }

    /**
     * Owner variant of the marker, built from fixed mask, mark and head drawables.
     */
    @Composable
    fun BoxScope.OwnerHeadPortraitMark() {
        MapHeadPortraitMark(R.drawable.ic_person_select_emulator, 2131231221, 2131231815)
    }

    /**
     * Three images are centered on top of each other. The 36dp mask sits on the center point. The
     * 48x53dp mark has 53dp of bottom padding, which makes it a 106dp centered box, so its bottom
     * edge lands exactly on the center point.
     */
    @Composable
    fun BoxScope.MapHeadPortraitMark(maskResId: Int, markResId: Int, headResId: Int?) {
        Image(
            painter = painterResource(maskResId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(36.dp)
        )
        Image(
            painter = painterResource(markResId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).padding(bottom = 53.dp).size(48.dp, 53.dp)
        )
        // With 62dp of bottom padding the 36dp head forms a 98dp centered box, so it spans from
        // 49dp to 13dp above the center, inside the mark.
        Image(
            painter = painterResource(headResId!!),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).padding(bottom = 62.dp).size(36.dp)
        )
    }

    /**
     * A non-interactive map centered on the given point at zoom 15, with nothing drawn on it; the
     * markers are Compose images layered above.
     */
    @Composable
    fun GoogleMapInner(latitude: Double, longitude: Double) {
        // The camera state is keyed by the coordinates, for example "48.85_2.35". A new location
        // therefore gets a fresh camera at the new point instead of keeping the old camera
        // position.
        val cameraPositionState = rememberCameraPositionState(key = "${latitude}_${longitude}") {
            position = CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), 15f)
        }
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(false, false, false, false, false, false, false, false, false, false)
        ) { }
        // In the preview the map is covered by a flat MapPreviewColor box.
        if (LocalInspectionMode.current) {
            Box(Modifier.fillMaxSize().background(AppColors.MapPreviewColor))
        }
    }

    /**
     * Dark pill 40dp tall with 12dp above it, inset 24dp on each side because that padding comes
     * before the background. Its text scrolls with basicMarquee, repeating Int.MAX_VALUE times.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MarqueeText(textResId: Int = 2131952048) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .background(AppColors.Black50, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(textResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds()
                    .padding(12.dp)
                    .basicMarquee(Int.MAX_VALUE),
                style = TextStyle(color = Color.White, fontSize = 12.sp)
            )
        }
    }

    /**
     * One bar button: an icon at the top and the label centered in the remaining height. The whole
     * column takes weight(1f) of the bar.
     */
    @Composable
    fun RowScope.BottomButton2(iconResId: Int, textResId: Int, onClick: () -> Unit) {
        // The clickable lambda is kept across recompositions, so it reads onClick through this
        // holder to always call the latest one.
        val currentOnClick by rememberUpdatedState(onClick)
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable { currentOnClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.padding(top = 12.dp)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(textResId),
                    style = TextStyle(
                        color = AppColors.Black80,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

    /**
     * Vertical 1dp divider, 20dp short of the bar at top and bottom, in black at about 5% alpha
     * (0x0D of 0xFF).
     */
    @Composable
    fun BottomSpacer() {
        Box(
            Modifier
                .padding(vertical = 20.dp)
                .width(1.dp)
                .fillMaxHeight()
                .background(Color(0x0D000000))
        )
    }

    /**
     * Root of the screen; its Box stacks the content, the loading dialog and the guide dialog in
     * that order, so the dialogs come last.
     */
    @Composable
    fun MainTrackScaffold() {
        val mainViewModel = LocalMainViewModel.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // The constant key runs the load once while this composable stays in the composition.
        // Leaving the composition cancels the effect and, with it, both child loads.
        LaunchedEffect("init", block = {
            trackUserList(mainViewModel, context)
        })
        if (!LocalInspectionMode.current) {
            // Outside the preview, mapPadding is reset to 0 on every composition, so the alert
            // icon sits 112dp up.
            mainViewModel.mapPadding.value = 0.dp
        }
        val mainViewModel1 = LocalMainViewModel.current
        Box(Modifier.fillMaxSize()) {
            MainTrackContent()
            val openLoading = remember { mainViewModel1.isLoading }
            // The ad loading dialog follows the view model's isLoading value.
            AdLoadingDialog(openLoading.value)
            AddFriendGuideDialog()
        }
    }


    /**
     * The initial load: the tracked-user list and the own location (with its weather refresh)
     * are collected together until the caller's scope ends.
     */
    suspend fun trackUserList(vm: MainViewModel, context: Context) {
        // coroutineScope suspends until both children finish. If one throws, the other is
        // cancelled and the exception reaches the caller.
        coroutineScope {
            launch { vm.initTrackList() }
            launch { vm.initWeather(context) }
        }
    }

    /** Opens the own location on the full map. */
    fun myLocationAction(vm: MainViewModel) {
        // The fragment's context is null when it is not attached, and then the click does nothing.
        val context = context ?: return
        // This page name is passed as is; the other two actions prefix theirs with prefixPageName.
        vm.openPageIfAllowed(this, "main_friend_details_page_standalone") {
            MainMapActivity.Navigator.start(context, null, true)
        }
    }

    /** Opens the own location records. */
    fun HistoryPanelAction(vm: MainViewModel, context: Context) {
        // The activity is needed for prefixPageName; without it the click does nothing.
        val activity = activity ?: return
        vm.openPageIfAllowed(this, activity.prefixPageName("location_records_page_standalone")) {
            // The extras bundle under "key_trigger_extra" carries is_me = true.
            context.startActivity(Intent(context, MapLocusActivity::class.java).putExtra(
                "key_trigger_extra",
                Bundle().apply { putBoolean("is_me", true) }
            ))
        }
    }

    /** The price plans button: the project has no plans screen and no billing, so it opens nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun priceAction(vm: MainViewModel, context: Context) = Unit

    /** The red alert icon opens the alert history. */
    fun ClickHandler(vm: MainViewModel, context: Context) {
        // Without an attached activity, the click does nothing.
        val activity = activity ?: return
        vm.openPageIfAllowed(this, activity.prefixPageName("alert_history_page_standalone")) {
            context.startActivity(Intent(context, AlertHistoryActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns an empty ComposeView; its content is set in onViewCreated once the view
        // lifecycle exists.
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view is ComposeView) {
            view.setContent {
                val contract = this@TrackListFragment
                // If the host is not a MainTrackListActivity, the content returns early and
                // nothing is drawn.
                val activity: MainTrackListActivity = (contract.activity as? MainTrackListActivity) ?: return@setContent
                // Using the activity as the store owner means this fragment shares the activity's
                // MainViewModel instance.
                val viewModel: MainViewModel = viewModel<MainViewModel>(viewModelStoreOwner = activity)
                // LocalContext is the activity, so the context that composables pass to
                // startActivity is the activity itself. NoIndication replaces the press feedback
                // of every clickable below.
                CompositionLocalProvider(
                    LocalLifecycleOwner provides viewLifecycleOwner,
                    LocalContext provides activity,
                    LocalMainActivity provides activity,
                    LocalMainViewModel provides viewModel,
                    LocalIndication provides NoIndication,
                ) {
                    // Called through contract because MainTrackScaffold is a member of the
                    // fragment, not of the setContent lambda.
                    contract.MainTrackScaffold()
                }
            }
        }
    }
}
