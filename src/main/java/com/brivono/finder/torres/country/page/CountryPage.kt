/*
 * Builds a country lookup screen in Compose, and every composable here reads a shared
 * CountryViewModel obtained through viewModel(). Root places a top banner ad above a box whose
 * body follows the model's search state. On success it shows a map with a result card, on error it
 * shows an error panel, and in any other state it shows the fallback widget. A back control and an
 * ad-loading dialog are drawn over that body. The result card, the error panel and the marker
 * graphic each read the model's location result, so whether it is null decides which of them draw
 * anything.
 */
package com.brivono.finder.torres.country.page

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import app.analytics.EventTracker
import ui.compose.common.drawNinePathDrawable
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.BannerTopFragmentAdView
import com.brivono.finder.torres.ads.compose.rememberExpressFragmentAds
import com.brivono.finder.torres.country.CountryActivity
import com.brivono.finder.torres.country.viewmodel.CountryViewModel
import com.brivono.finder.torres.dialog.AdLoadingDialog

/**
 * Holds the page's composables as members, so they share the one fallback widget instance below.
 */
class CountryPage {

    /**
     * Created once per CountryPage and shown by Root whenever the search state is neither success
     * nor error.
     */
    val fallbackContent = FindPhoneNumberWidget()

    /**
     * Back control made of two images stacked in the center of a padded box. A click runs
     * SearchStateAction with code 0, the current context and both components of the search-state
     * holder.
     */
    @Composable
    fun BackWidget(modifier: Modifier, model: CountryViewModel = viewModel()) {
        // remember keeps the same holder object across recompositions, while the destructuring
        // runs on every composition, so the click handler gets the latest pair.
        val (searchState, onSearchState) = remember {
            model.searchStateHolder
        }
        val context = LocalContext.current
        // The click lambda is remembered against both components and the context, so it is rebuilt
        // only when one of them changes.
        Box(modifier = modifier.padding(4.dp)
            .clickable(onClick = remember(searchState, onSearchState, context) { SearchStateAction(0, context, searchState, onSearchState) })
            , contentAlignment = Alignment.Center) {
            Image(painter = painterResource(id = R.drawable.vector_20),
                contentDescription = "")
            Image(painter = painterResource(id = R.drawable.avd_20_whitebackward),
                contentDescription = "")
        }
    }

    /**
     * Top banner ad; nothing is composed while the model's input text is null or empty.
     */
    @Composable
    fun Banner(modifier: Modifier, model: CountryViewModel = viewModel()) {
        val searchQueryHolder = remember {
            model.inputText
        }

        if (TextUtils.isEmpty(searchQueryHolder.value)) {
            return
        }

        // The fragment manager comes from a composition local on CountryActivity and is passed to
        // the ad view, along with ads remembered under a page name equal to the input text.
        val manager = CountryActivity.LocalFragmentManager.current
        BannerTopFragmentAdView(modifier, rememberExpressFragmentAds(adsPageName = searchQueryHolder.value), manager)
    }

    /**
     * Preview entry that wraps Root in MaterialTheme.
     */
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    fun Content() {
        MaterialTheme {
            Root()
        }
    }

    @Composable
    fun CountryMap(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        val locationHolder = remember {
            model.location
        }
        // The marker and camera states use the location only as their starting value when first
        // remembered, so a later change to the model's location does not move either of them.
        val markerState = rememberMarkerState(position = locationHolder.value)
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.Builder().target(locationHolder.value).build()
        }
        // These states are never written here, so the map keeps default UI settings and the normal
        // map type.
        val uiSettings = remember { mutableStateOf(MapUiSettings()) }
        val properties = remember { mutableStateOf(MapProperties(mapType = MapType.NORMAL)) }

        GoogleMap(
            modifier = modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = properties.value,
            uiSettings = uiSettings.value) {
            // The marker is drawn with this page's own marker view
            MarkerComposable(state = markerState) {
                MarketCountry()
            }
        }
    }

    /**
     * Composes the banner first, then a full-width box whose body is chosen by the search state,
     * with the back control and the ad dialog added after it.
     */
    @Composable
    fun Root(model: CountryViewModel = viewModel()) {
        // Only the first component is used; reading it during composition means a change of search
        // state swaps the body below.
        val (onSearchStateHolder, _) = remember {
            model.searchStateHolder
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Banner(Modifier)

            Box(modifier = Modifier.fillMaxWidth()) {
                when (onSearchStateHolder) {
                    CountryViewModel.SearchState.SEARCH_SUCCESS -> {
                        // Sent from an effect, so the event is logged once each time this branch
                        // is entered, not on every recomposition.
                        LaunchedEffect(onSearchStateHolder) {
                            EventTracker.putValue(null, "event_check_current_location_results_page_show", "result", "success")
                        }
                        SearchContent()
                    }
                    CountryViewModel.SearchState.SEARCH_ERROR -> {
                        // Uses the same event name as the success branch and differs only in the
                        // "fail" result value.
                        LaunchedEffect(onSearchStateHolder) {
                            EventTracker.putValue(null, "event_check_current_location_results_page_show", "result", "fail")
                        }
                        SearchResultError()
                    }
                    else -> {
                        // Any state other than the two above shows the fallback widget's own Root.
                        fallbackContent.Root()
                    }
                }
                // Declared after the body, so it draws on top of it, pinned to the top-start
                // corner.
                BackWidget(Modifier.align(Alignment.TopStart))

                val (adsShown, _) = remember {
                    model.toggleState
                }
                // Composed last in the box and given the first component of the model's toggle
                // state.
                AdLoadingDialog(adsShown)
            }
        }
    }

    /**
     * The map fills the box, and the result card is aligned to its bottom center over it.
     */
    @Composable
    fun SearchContent(modifier: Modifier = Modifier) {
        Box(modifier = modifier) {
            CountryMap()
            SearchResultWidget(modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * Result card; it composes nothing until the model holds a location result.
     */
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    fun SearchResultWidget(modifier: Modifier, model: CountryViewModel = viewModel()) {
        val (onLocationResultHolder, _) = remember {
            model.locationResult
        }

        if (onLocationResultHolder == null) return

        // Both lines are string resources formatted with the result's phone number and address.
        val number = stringResource(R.string.t01_2c, onLocationResultHolder!!.phoneNumber)
        val address = stringResource(R.string.t01_12f, onLocationResultHolder!!.address)

        // The background is drawn by drawNinePathDrawable from a drawable resource across the full
        // card width.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .drawNinePathDrawable(R.drawable.avd_18_sw1)
            , contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 32.dp)
            ) {
                Text(
                    text = number,
                    fontSize = 16.sp,
                    color = Color(0xCC000000),
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = address,
                    fontSize = 16.sp,
                    color = Color(0xCC000000),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    /**
     * Error panel; it draws only while the location result is null, so in the error state with a
     * result present the body area stays empty.
     */
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    fun SearchResultError(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        val (onLocationResultHolder, _) = remember {
            model.locationResult
        }

        if (onLocationResultHolder != null) return

        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The background image fills the box and is cropped to fit, with the marker and the
            // message column centered over it.
            Image(
                painter = painterResource(id = R.drawable.avd_20_v3bg),
                contentDescription = "", contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize()
            )

            Column(
                modifier = Modifier
                , horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MarketCountry()

                // The outer 16 dp padding insets the red rounded box from the edges, and the
                // padding after the background spaces the text inside it.
                Box(modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(Color(0xFFFF3232), RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(text = stringResource(id = R.string.t01_1c),
                        fontWeight = FontWeight.Medium, fontSize = 14.sp, color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Marker graphic used inside the map marker and on the error panel; its center image depends
     * on whether a location result exists.
     */
    @Composable
    fun MarketCountry(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        val (onLocationResultHolder, _) = remember {
            model.locationResult
        }

        // A null result picks one drawable and any non-null result picks the other. On the error
        // panel the result is always null, so that panel always shows the first.
        val markerDrawableId = when(onLocationResultHolder) {
            null -> {
                R.drawable.avd_17_pgn
            }
            else -> {
                R.drawable.avd_18_rqcircle
            }
        }

        // Layers are bottom-aligned: the shadow image sits at the base, and the circle with the
        // marker image is raised 18 dp above it.
        Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
            Image(
                painter = painterResource(id = R.drawable.avd_19_s0shadeco),
                contentDescription = null
            )
            Box(modifier = Modifier.padding(bottom = 18.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.vector_17crl),
                    contentDescription = null
                )
                // Drawn over the circle, lifted a further 11 dp, set to 36 dp and given a 0.5 dp
                // white circular border.
                Image(
                    painter = painterResource(id = markerDrawableId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 11.dp)
                        .size(36.dp)
                        .border(width = 0.5.dp, color = Color.White, shape = CircleShape)
                )
            }
        }
    }
}
