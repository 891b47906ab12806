/*
 * Shows a scrolling page of place-category cards in two titled sections, each a two-column grid,
 * with an express native ad between them, and passes a tapped card's title to onCardClick.
 * onCreate fills latLng from the location manager and installs a back handler. It then builds the
 * ad config from the source prefix and provides it through LocalNearbyAdConfig before composing
 * NearbyPage. Content reads that local, so it must run inside that provider. NearbyPage wraps
 * TitleBar and Content in the theme and replaces click indication with NoIndication.
 */
package com.brivono.finder.torres.nearby

import app.analytics.EventTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.R
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.ads.NativeStyle
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.simplify.getSourcePrefix
import ui.compose.common.NoIndication
import kotlinx.coroutines.launch
import app.ui.theme.AppColors
import app.ui.theme.NormalTheme
import app.ui.util.installBackHandler
import com.brivono.finder.torres.alert.ActionCallback

class NearbyPlacesActivity : FragmentActivity() {
    /**
     * LocalNearbyAdConfig has no usable default: its factory throws IllegalStateException, so any
     * composable that reads .current without an enclosing provider fails at composition time.
     */
    companion object {
        // Ad configuration handed down to the page content.
        val LocalNearbyAdConfig: ProvidableCompositionLocal<AdInner> =
            staticCompositionLocalOf { throw IllegalStateException() }
    }

    /**
     * Holds (0.0, 0.0) until onCreate copies the last known location or the flow collector
     * delivers a non-null value.
     */
    var latLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Resources for one card. The title string is shown as text and also passed to onCardClick.
     * The shadow drawable is drawn under the icon, and the brush paints the card background.
     */
    data class ItemInfo(
        @param:StringRes val titleResId: Int,
        @param:DrawableRes val iconResId: Int,
        @param:DrawableRes val shadowResId: Int,
        val brush: Brush
    )

    /**
     * A 48dp-high row with the back arrow on the left and the page title beside it.
     */
    @Composable
    fun TitleBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the arrow calls onBackPressed through a function reference, so it takes the
            // same path as the system back action.
            Image(
                painter = painterResource(id = R.drawable.ic_nav_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable(onClick = ::onBackPressed)
            )

            Text(
                text = stringResource(id = R.string.nearby_places_page_title),
                modifier = Modifier.padding(start = 4.dp),
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    /**
     * A vertically scrolling column holding section title, first grid, ad, second section title,
     * second grid and a bottom spacer, in that order.
     */
    @Composable
    fun Content() {
        val scroll = rememberScrollState()
        // The ad page name comes from the provided ad config. Outside the provider this read
        // throws, before any UI appears.
        val ads = rememberExpressAds(
            adsPageName = LocalNearbyAdConfig.current.centerNativeAds,
            style = NativeStyle.CUSTOM_WHITE_CORNER
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.Top
        ) {
            CardTitle(
                modifier = Modifier.padding(start = 16.dp),
                title = stringResource(id = R.string.nearby_places_page_title_a),
            )

            // Keyed on the current lifecycle owner, so the list and its gradient brushes are built
            // once and reused across recompositions. They are rebuilt only if that owner changes.
            val items = remember(LocalLifecycleOwner.current) {
                listOf(
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_a_0,
                        iconResId = R.drawable.nearby_places_page_item_icon_transportation,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_transportation,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFCEE7FF), Color(0xFFECF4FF), Color(0xFFCEE7FF)))
                    ),
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_a_1,
                        iconResId = R.drawable.nearby_places_page_item_icon_entertainment,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_entertainment,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFFFDFDA), Color(0xFFFFF3F2), Color(0xFFFFDFDA)))
                    ),
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_a_2,
                        iconResId = R.drawable.nearby_places_page_item_icon_education,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_education,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFE2D6FF), Color(0xFFECE8FF), Color(0xFFE2D6FF)))
                    ),
                )
            }

            // A lazy grid inside a verticalScroll column needs a bounded height, which the fixed
            // 184dp supplies. Each card is 80dp plus 6dp padding above and below, so 92dp per row.
            // Two rows give 184dp. These three items fill row one and the left cell of row two.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(184.dp)
                    .padding(horizontal = 10.dp),
            ) {
                // Each entry becomes one card. Its position in the list decides its cell, filled
                // left to right, then top to bottom.
                items(items = items) {
                    Item(it)
                }
            }

            // Width is the column width minus 16dp each side, and height follows from the 3.5
            // ratio. On a 360dp-wide screen that is 328dp wide and about 93.7dp tall.
            ExpressAdViewScaffold(
                expressAds = ads,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp)
                    .aspectRatio(3.5f),
                loadingContent = NearbyPlacesLambdas.cardClipLambda
            )

            CardTitle(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                title = stringResource(id = R.string.nearby_places_page_title_b)
            )

            // Same keyed remember as the first list. Its four entries fill both rows of the second
            // grid exactly.
            val items1 = remember(LocalLifecycleOwner.current) {
                listOf(
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_b_0,
                        iconResId = R.drawable.nearby_places_page_item_icon_health,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_health,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFE2D6FF), Color(0xFFECE8FF), Color(0xFFE2D6FF)))
                    ),
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_b_1,
                        iconResId = R.drawable.nearby_places_page_item_icon_cuisine,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_cuisine,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFD6FFF3), Color(0xFFE8FFF7), Color(0xFFD6FFF3)))
                    ),
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_b_2,
                        iconResId = R.drawable.nearby_places_page_item_icon_hotels,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_hotels,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFBDF2FF), Color(0xFFECFAFF), Color(0xFFBDF2FF)))
                    ),
                    ItemInfo(
                        titleResId = R.string.nearby_places_page_item_b_3,
                        iconResId = R.drawable.nearby_places_page_item_icon_shopping,
                        shadowResId = R.drawable.nearby_places_page_item_shadow_shopping,
                        brush = Brush.horizontalGradient(listOf(Color(0xFFFBD5FB), Color(0xFFFDE5FE), Color(0xFFFBD5FB)))
                    ),
                )
            }

            // Same 184dp bound as the first grid. A fifth entry would start a third row that falls
            // outside the fixed height.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(184.dp)
                    .padding(horizontal = 10.dp),
            ) {
                items(items = items1) {
                    Item(it)
                }
            }

            // Leaves 16dp of space below the last grid at the end of the scroll.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Draws one card: bold title on the left, and on the right an icon over its shadow, on the
     * card's gradient.
     */
    @Composable
    fun Item(info: ItemInfo) {
        // Resolved once here so the click lambda captures the localized text, not the resource id.
        val title = stringResource(info.titleResId)

        // The padding comes before clip and background, so each card keeps a 6dp margin outside
        // its rounded, tinted and clickable area. That leaves 12dp between neighbouring cards.
        Row(
            modifier = Modifier
                .padding(6.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(size = 8.dp))
                .background(info.brush)
                .clickable(onClick = { onCardClick(title) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width the image box does not use, which pushes the box
            // to the right edge.
            Text(
                text = stringResource(info.titleResId),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                style = TextStyle(
                    color = AppColors.Black80,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Fills the card height so the shadow can sit at its bottom while the icon is centred.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 9.dp)
            ) {
                Image(
                    painter = painterResource(id = info.shadowResId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )

                // Declared after the shadow, so it is drawn on top of it.
                Image(
                    painter = painterResource(id = info.iconResId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

    /**
     * A grey 16sp section label. The caller supplies all spacing through modifier.
     */
    @Composable fun CardTitle(title: String, modifier: Modifier) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = AppColors.Black60,
                style = TextStyle(
                    fontSize = 16.sp,
                )
            )
        }
    }

    /**
     * Puts TitleBar above Content inside the theme. NoIndication removes press feedback from every
     * clickable below, including the back arrow and the cards.
     */
    @Preview(showBackground = true, showSystemUi = false)
    @Composable fun NearbyPage() {
        NormalTheme {
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                Column {
                    TitleBar()

                    Content()
                }
            }
        }
    }

    /** Opens Google Maps searching for the card's kind of place around the last known location. */
    fun onCardClick(title: String) = ActionCallback(2, this, title).invoke()

    /**
     * Sets up location, back handling and UI in that order. The event key is cleared only after
     * setContent is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val location = LocationManager.getInstance()
        // let returns Unit, which is non-null, so when lastInfo exists the elvis branch never runs
        // and no collector starts. Only when lastInfo is null does the coroutine collect the flow.
        location.lastInfo?.let { latLng = LatLng(it.lat, it.lon) }
            ?: lifecycleScope.launch {
                // Collection runs in lifecycleScope until that scope is cancelled. Null emissions
                // are skipped, and each non-null one overwrites latLng.
                location.locationFlow.collect {
                    it?.let { latLng = LatLng(it.lat, it.lon) }
                }
            }

        installBackHandler("return_nearby_places_page_standalone")

        // The ad page name is the source prefix followed by a fixed suffix, so pages with
        // different prefixes produce different names.
        val adConfig = AdInner(getSourcePrefix() + "nearby_places_page_native_express")
        setContent {
            // The provider wraps NearbyPage because Content reads LocalNearbyAdConfig, whose
            // default throws.
            CompositionLocalProvider(LocalNearbyAdConfig provides adConfig) {
                NearbyPage()
            }
        }

        EventTracker.clearKey(null, "event_nearby_places_page_show")
    }
}
