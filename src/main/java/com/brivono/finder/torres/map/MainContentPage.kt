/*
 * Draws a full-screen map screen: a Google Map with one custom marker for the current step, an
 * optional error overlay and a floating controls area. OnContentLayout reads the map properties
 * and the current step from MainMapViewModel. It re-animates the camera whenever the step's
 * locationKey changes. It passes the step to AddMarkerLayout, which builds the marker from a
 * caption bubble and an avatar pin whose images depend on the step's userInfo. OnErrorLayout is
 * stacked over the map while the step reports hasError, and the controls are handed to
 * AreaCircleBoxScope with press indication suppressed.
 */
package com.brivono.finder.torres.map

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.brivono.finder.torres.main.TrackUserInfoHolder
import com.brivono.finder.torres.main.emptyUserInfoHolder
import com.brivono.finder.torres.main.sexIconResId
import model.GuideStep
import ui.compose.common.NoIndication

/**
 * Holds no state of its own, so each composable here depends only on its arguments and composition
 * locals.
 */
class MainContentPage {
    @Composable
    fun AddMarkerLayout(step: GuideStep) {
        val position = step.position
        // The `as` cast throws ClassCastException if the local view is not a ViewGroup; only its
        // measured width and height are used.
        val view = LocalView.current as ViewGroup
        // Skip until the host view has been laid out
        if (view.width <= 0 || view.height <= 0) {
            // While either dimension is zero, no marker is emitted in this composition.
            return
        }
        val context = LocalContext.current
        // Both texts are format strings: the own-step string takes only the location, while the
        // other string takes the nickname (empty when userInfo or nickName is null) followed by
        // the location.
        val text = if (step.isMine) {
            stringResource(2131951972, step.locationText)
        } else {
            stringResource(2131951973, step.userInfo?.nickName ?: "", step.locationText)
        }
        // markerKey keys the marker's identity. Returning true from onClick consumes the click, so
        // the map's default marker-click behaviour does not run.
        MarkerComposable(
            step.markerKey(),
            state = MarkerState(position),
            onClick = { true }
        ) {
            Box {
                // The column is at least 42 by 62 dp, and it centres the bubble above the pin.
                Column(
                    modifier = Modifier.defaultMinSize(minWidth = 42.dp, minHeight = 62.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Looked up on every composition. If it is null, the bubble is laid out as
                    // usual but its background is not drawn.
                    val drawable = ContextCompat.getDrawable(LocalContext.current, 2131231821)
                    // The bubble takes 70% of the column width. On each draw, setBounds stretches
                    // the drawable to the box's current pixel size before it is painted onto the
                    // native canvas.
                    Box(modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .drawBehind {
                            drawable?.let {
                                it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                                it.draw(drawContext.canvas.nativeCanvas)
                            }
                        }
                    ) {
                        // The padding is inside the drawn background: 24 dp at each side, 12 dp
                        // above and 24 dp below the text row.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 12.dp, bottom = 24.dp),
                        ) {
                            // weight(1f) gives the text whatever width is left after the 8 dp
                            // spacer and the 32 dp image, so long text wraps and is centred. Its
                            // colour is black at 0xCC/0xFF ≈ 80% alpha.
                            Text(
                                text = text,
                                color = Color(0xCC000000),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(id = 2131231679),
                                contentDescription = "",
                                modifier = Modifier.size(32.dp)
                            )
                        }
                    }
                    Box(contentAlignment = Alignment.BottomCenter) {
                        // A step without userInfo falls back to emptyUserInfoHolder. The image
                        // choices below then use their fallback whenever the holder's userInfo is
                        // null.
                        val nightUserInfoHolder =
                            step.userInfo?.let { TrackUserInfoHolder(it) } ?: emptyUserInfoHolder
                        // Picks the base pin image by sex: 1 and 3 each have their own image, and
                        // any other value, such as 2, gets the shared else image.
                        val colorRes =
                            nightUserInfoHolder.userInfo?.let {
                                when (it.sex) {
                                    1 -> 2131231609
                                    3 -> 2131231611
                                    else -> 2131231610
                                }
                            } ?: 2131231608
                        // The same sex mapping picks the frame image drawn behind the avatar, with
                        // its own fallback for null userInfo.
                        val textColor =
                            nightUserInfoHolder.userInfo?.let {
                                when (it.sex) {
                                    1 -> 2131231226
                                    3 -> 2131231227
                                    else -> 2131231229
                                }
                            } ?: 2131231221
                        // The avatar comes from the sexIconResId extension, or the fixed fallback
                        // when userInfo is null.
                        val icon =
                            nightUserInfoHolder.userInfo?.sexIconResId() ?: 2131231815
                        Image(
                            painter = painterResource(id = colorRes),
                            contentDescription = null
                        )
                        // The frame and avatar sit 18 dp above the bottom of the base pin image,
                        // and the avatar sits a further 11 dp higher.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier.padding(bottom = 18.dp)
                        ) {
                            Image(
                                painter = painterResource(id = textColor),
                                contentDescription = null
                            )
                            // The 0.5 dp white circular border is drawn around the 36 dp bounds;
                            // the image itself is not clipped to the circle.
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(bottom = 11.dp)
                                    .size(36.dp)
                                    .border(0.5.dp, Color.White, CircleShape)
                            )
                        }
                    }
                }
            }
        }
    }

    @Preview
    @Composable
    fun OnContentLayout(mapState: MainMapViewModel, activity: AppCompatActivity) {
        // Created once with zoom controls hidden. Nothing reassigns it, so it never triggers
        // recomposition.
        val uiSettings by remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
        // Remembers the view model's state object from the first composition. Reading it through
        // the delegate recomposes this function when that state's value changes.
        val properties by remember { mapState.mapProperties }
        // Every mapStep.value read below subscribes this composable to step changes.
        val mapStep = remember { mapState.mapState }
        // Starts centred on the current step at zoom 18.
        val cameraPositionState = rememberCameraPositionState(init = CameraPositionInitializer(mapStep))
        // Keyed on locationKey, so a new key cancels any running effect and starts a 100 ms pan.
        // newLatLng moves only the centre and keeps the current zoom.
        LaunchedEffect(mapStep.value.locationKey()) {
            try {
                cameraPositionState.animate(CameraUpdateFactory.newLatLng(mapStep.value.latLng), 100)
            } catch (e: Exception) {
                // a failed camera animation is ignored
            }
        }
        // Children are drawn in order, so the error overlay and the controls appear on top of the
        // map.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = properties,
                uiSettings = uiSettings
            ) {
                // The one marker follows the current map state.
                AddMarkerLayout(mapStep.value)
            }
            // The full-screen overlay covers the map while the error lasts, but the controls are
            // still drawn above it.
            if (mapStep.value.hasError()) {
                OnErrorLayout()
            }
            // The floating controls (back, map type, refresh), drawn without a press indication, in
            // a top area pinned to the map's top, start and end and as tall as they are.
            ConstraintLayout(modifier = Modifier.constrainAs(createRef(), ParentBoundsConstraints)) {
                val controls = createRef()
                // The scope object built from this layout scope, the controls reference, the
                // activity and the view model is invoked immediately to emit the controls.
                CompositionLocalProvider(LocalIndication provides NoIndication) { AreaCircleBoxScope(this, controls, activity, mapState)() }
            }
        }
    }

    /**
     * Shows a full-screen background image, with a centred pin and a message on a red rounded
     * label.
     */
    @Composable
    fun OnErrorLayout() {
        Box(modifier = Modifier.fillMaxSize()) {
            // FillWidth scales the image to the screen width and keeps its aspect ratio, so its
            // height may overflow or fall short of the screen.
            Image(
                painterResource(2131231827),
                null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 40.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This uses the same layering offsets as the marker pin: 18 dp for the inner box
                // and a further 11 dp for the top image.
                Box(contentAlignment = Alignment.BottomCenter) {
                    Image(painterResource(2131231750), null)
                    Box(
                        modifier = Modifier.padding(bottom = 18.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painterResource(2131231787), null)
                        Image(
                            painterResource(2131231789),
                            null,
                            modifier = Modifier.padding(bottom = 11.dp)
                        )
                    }
                }
                // The first padding leaves an 8 dp gap above the red (0xFFFF3232) rounded
                // background. The padding after the background gives the text 12 dp of inner
                // space.
                Text(
                    stringResource(2131952034),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(Color(0xFFFF3232), RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
