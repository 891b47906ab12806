/*
 * Builds a traffic map screen in Compose: an ad banner, a title bar with a back icon, a Google map
 * with the traffic layer and one marker, a low-to-high congestion legend, a focus button and zoom
 * buttons. Root places each piece by a layoutId string inside one ConstraintLayout whose
 * constraints come from a shared ConstraintSet. Every piece that takes a TrafficFlowViewModel gets
 * it from viewModel(), so under one store owner they share one instance and its state. queryText
 * decides whether the banner shows. mapState drives the camera and marker, and the focus and zoom
 * clicks call into the model.
 */
package com.brivono.finder.torres.traffic

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.BannerTopFragmentAdView
import com.brivono.finder.torres.ads.compose.rememberExpressFragmentAds
import com.brivono.finder.torres.locus.LocusActionLambda
import com.brivono.finder.torres.locus.LocusClickAction
import com.brivono.finder.torres.main.MainBackOrAddFriendAction
import kotlinx.coroutines.flow.combine
import app.ui.theme.AppColors
import app.ui.theme.NormalTheme

/**
 * Keeps no fields of its own, so all state shared between these composables lives in the view
 * model.
 */
class TrafficFlowPage {
    /**
     * Wraps Root in NormalTheme so the screen draws with the app theme; the preview annotation
     * lets the IDE render it inside a device frame with system bars.
     */
    @Composable
    @Preview(showBackground = true, showSystemUi = true)
    fun Content() {
        NormalTheme {
            Root()
        }
    }

    @Composable
    fun Root() {
        // Constraints for the children are set up by the shared locus description.
        val constraintSet = ConstraintSet(LocusActionLambda(this, 3))
        // Each child's layoutId below must match an id used by constraintSet, or that child gets
        // none of the set's constraints.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Children are composed in this order, so later ones such as the jam bar, focus button
            // and zoom bar draw above the map where they overlap it.
            Banner(modifier = Modifier.layoutId("topAd"))
            TitleBar(modifier = Modifier.layoutId("titleBar"))
            TrafficFlowMap(modifier = Modifier.layoutId("map"))
            TrafficJamBar(modifier = Modifier.layoutId("trafficJamBar"))
            Focusing(modifier = Modifier.layoutId("focusing"))
            ZoomBar(modifier = Modifier.layoutId("zoomBar"))
        }
    }


    @Composable
    fun TitleBar(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        val context = LocalContext.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // A remembered interaction source with indication = null keeps the back icon clickable
            // but shows no ripple or press highlight.
            val back = remember {
                MutableInteractionSource()
            }
            Image(
                painter = painterResource(R.drawable.icon_back),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(interactionSource = back, indication = null, onClick = remember(context) {
                        // The handler is remembered keyed on context, so one handler object is
                        // reused across recompositions until the context changes.
                        MainBackOrAddFriendAction(context, 1)
                    }),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Weight 1f gives the title only the width left after the icon and fixed spacers, so a
            // long title is squeezed instead of widening the row.
            Text(
                text = stringResource(R.string.traffic_flow),
                modifier = Modifier.weight(1f),
                color = AppColors.Black80,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            )
            Spacer(modifier = Modifier.width(15.dp))
        }
    }

    @Composable
    fun Focusing(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        // A tap anywhere in the 52dp box fires the handler. It is remembered keyed on model, so it
        // is rebuilt only when the model instance changes.
        Box(
            modifier = modifier
                .size(52.dp)
                .clickable(
                    onClick = remember(model) {
                        LocusClickAction(model, 4)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Both images are centered in the box, and the second is drawn over the first,
            // layering the foreground icon on the selected icon.
            Image(
                painter = painterResource(R.drawable.icon_locus_focus_selected),
                contentDescription = null,
                modifier = modifier
            )
            Image(
                painter = painterResource(R.drawable.icon_locus_focus_foreground),
                contentDescription = null,
                modifier = modifier
            )
        }
    }

    @Composable
    fun Banner(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        // Remembering the state object, not its value, means queryText.value is read below, so
        // this composable recomposes when the model changes the text.
        val queryText = remember { model.queryText }
        // TextUtils.isEmpty is true for null or zero length, so no ad view is composed until a
        // non-empty text arrives; a later recomposition then passes this return.
        if (TextUtils.isEmpty(queryText.value)) return
        // The fragment manager comes from a composition local on TrafficFlowActivity, so Banner
        // has to be composed where that local is provided.
        BannerTopFragmentAdView(
            modifier = modifier,
            ads = rememberExpressFragmentAds(queryText.value),
            fragmentManager = TrafficFlowActivity.LocalFragmentManager.current,
        )
    }

    @Composable
    fun ZoomBar(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        val rememberCoroutineScope = rememberCoroutineScope()
        // Zoom in is pinned to the top and zoom out is linked under it, so the bar's height is the
        // two icon heights added together.
        ConstraintLayout(
            modifier = modifier,
        ) {
            val (zoomIn, zoomOut) = createRefs()
            Image(
                painter = painterResource(R.drawable.icon_zoom_in),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(zoomIn) { top.linkTo(parent.top) }
                    .clickable { model.zoomIn() }
            )
            Image(
                painter = painterResource(R.drawable.icon_zoom_out),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(zoomOut) { top.linkTo(zoomIn.bottom) }
                    .clickable { model.zoomOut() }
            )
        }
    }

    /**
     * Draws the marker icon centered in a ConstraintLayout that wraps it; TrafficFlowMap uses it
     * as the content of its MarkerComposable.
     */
    @Composable
    fun TrafficFlowMarket(modifier: Modifier = Modifier) {
        ConstraintLayout(
            modifier = modifier,
        ) {
            val marker = createRef()
            Image(
                painter = painterResource(R.drawable.icon_marker),
                contentDescription = null,
                modifier = Modifier.constrainAs(marker) { centerTo(parent) }
            )
        }
    }

    /**
     * Draws the legend as four equal segments, green, orange, red and near-black, with only the
     * outer corners of the first and last rounded so the row reads as one pill. Weight shares out
     * the width left after the three 2dp gaps: in a 200dp row each segment gets (200 - 6) / 4 =
     * 48.5dp.
     */
    @Composable
    fun TrafficFlowBarColumn(
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = Color(0xFF1BD752),
                        shape = RoundedCornerShape(
                            topStart = 6.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 6.dp
                        )
                    )
            )
            Spacer(modifier = Modifier.width(2.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = Color(0xFFFE8A00)
                    )
            )
            Spacer(modifier = Modifier.width(2.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = Color(0xFFF83200)
                    )
            )
            Spacer(modifier = Modifier.width(2.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = Color(0xFF050505),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 6.dp,
                            bottomEnd = 6.dp,
                            bottomStart = 0.dp
                        )
                    )
            )
        }
    }

    @Composable
    fun TrafficJamBar(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        // Modifier order matters: the first 45dp padding acts as an outer margin. The shadow and
        // white 12dp rounded background cover what remains. The last padding insets the labels and
        // legend inside that card.
        Row(
            modifier = modifier
                .padding(horizontal = 45.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(12.dp),
                    spotColor = Color(0x19000435)
                )
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.low),
                color = AppColors.Black80,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            )
            // Weight 1f gives the legend the width left between the two labels. Its 8dp padding
            // keeps it off the text, and its segments fill the 10dp height.
            TrafficFlowBarColumn(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(10.dp)
                    .weight(1f)
            )
            Text(
                text = stringResource(R.string.high),
                color = AppColors.Black80,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }

    @Composable
    fun TrafficFlowMap(
        modifier: Modifier,
        model: TrafficFlowViewModel = viewModel(),
    ) {
        // The map's built-in zoom controls are off because the page draws its own ZoomBar. The
        // traffic layer is drawn on a normal map type.
        val uiSettings = remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
        val mapProperties = remember {
            mutableStateOf(MapProperties(isTrafficEnabled = true, mapType = MapType.NORMAL))
        }
        // The state object is remembered, so reads of mapState.value below subscribe to the
        // model's updates.
        val mapState = remember { model.mapState }
        // The initializer runs only when the camera state is first created; later camera moves
        // come from the effects below.
        val trafficFlowState = rememberCameraPositionState(
            init = CameraStateInitializer(model, mapState)
        )
        // This initial marker position is used only on first composition; the next effect keeps
        // the marker in step afterward.
        val currentMarkerState = rememberMarkerState(position = mapState.value.latLng)
        // The page must be hosted in a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        val activity = LocalContext.current as FragmentActivity
        // Keyed on mapState.value, this effect restarts for each new value and sets camera and
        // marker to it directly, with no animation.
        LaunchedEffect(mapState.value) {
            trafficFlowState.position = mapState.value.trafficFlowCameraPosition
            currentMarkerState.position = mapState.value.latLng
        }
        // Moves the camera to the device location when no contact location is shown.
        LaunchedEffect(Unit) {
            // combine waits until both flows have emitted once, then emits on every emission of
            // either, pairing the latest contact location with the latest device location. Both
            // queries are handed the activity's lifecycleScope.
            combine(
                model.repository.target.queryContactLocation(activity.lifecycleScope),
                model.repository.aMapLocation.queryAMapLocation(activity.lifecycleScope)
            ) { contactLocation, myLocation -> Pair(contactLocation, myLocation) }.collect {
                if (it.first.currentLocation == MapState.D) {
                    // CameraPosition takes target, zoom, tilt and bearing, so this centers the
                    // device location at zoom 1, close to a whole-world view, flat and north-up.
                    // All three effects write the same camera state, so the last write decides the
                    // view.
                    trafficFlowState.position = CameraPosition(
                        it.second,
                        1f,
                        0f,
                        0f,
                    )
                }
            }
        }
        // Zoom and focus actions from the view model move this map's camera.
        LaunchedEffect(model) {
            // Keyed on model, collection restarts only when the view model instance changes.
            collectTrafficActions(model, trafficFlowState, activity)
        }
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            // The map fills its box and draws exactly one marker, at currentMarkerState's
            // position.
            GoogleMap(
                modifier = Modifier,
                cameraPositionState = trafficFlowState,
                properties = mapProperties.value,
                uiSettings = uiSettings.value,
                content = {
                    MarkerComposable(state = currentMarkerState) {
                        TrafficFlowMarket()
                    }
                }
            )
        }
    }
}
