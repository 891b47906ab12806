/*
 * Hosts the screen where the user picks a map type and tells the caller whether the choice
 * changed. onMainLayout lays out a title bar and a two-column grid of all MapTypes constants. It
 * seeds the shared selection from the "map" preferences and hands that selection to a
 * MapTypeGridItemContent for each cell. Cells update the selection, the preference and the
 * mapTypeChanged flag. onBackPressed reads that flag to decide whether to return RESULT_OK.
 * onCreate sets the content to IndicationProviderContent inside NormalTheme.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.NormalTheme
import com.brivono.finder.torres.R
import com.brivono.finder.torres.locus.LocusClickAction
import com.brivono.finder.torres.map.model.MapTypes

class MapTypesActivity : ComponentActivity() {

    /**
     * MapTypeGridItemContent sets this to true on every tap, and nothing here resets it. Tapping
     * the type that is already selected therefore still counts as a change.
     */
    var mapTypeChanged: Boolean = false

    @Composable
    fun TitleView(modifier: Modifier) {
        val density = LocalDensity.current
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
        Column(
            modifier = modifier.height(48.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The row takes the column's 48.dp height left over after the divider. A tap anywhere
            // on the row, not only on the arrow, runs the LocusClickAction built with this
            // activity and 1.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f, true)
                    .padding(vertical = 12.dp)
                    .clickable(onClick = LocusClickAction(this@MapTypesActivity, 1)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    modifier = Modifier.padding(start = 8.dp),
                    painter = painterResource(R.drawable.back_arrow),
                    contentDescription = null)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp),
                    text = stringResource(R.string.title_map_type),
                    color = Color(0xCC000000),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold)
            }
            // A 1.dp line at very low alpha separates the title from the grid.
            Divider(
                modifier = Modifier.height(1.dp),
                color = Color(0x0C000000))
        }
    }

    /**
     * The preview annotation renders this layout in the tooling at 360 by 720 dp.
     */
    @Preview(widthDp = 360, heightDp = 720)
    @Composable
    fun onMainLayout() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
        ) {
            TitleView(modifier = Modifier.layoutId("title"))
            val context = LocalContext.current
            val items = MapTypes.values()
            // remember reads the preference only when this composable first enters composition.
            // After that, cells change the state directly and the preference is not read again.
            // When nothing is stored, the default 0 selects the first constant. A stored value
            // must be a valid ordinal, so 2 picks MapTypes.values()[2].
            val selectedType = remember {
                val sharedPreferences = context.getSharedPreferences("map", Context.MODE_PRIVATE)
                val index = sharedPreferences.getInt("current_map_type", 0)
                mutableStateOf(MapTypes.values()[index])
            }
            // GridCells.Fixed(2) gives two equal columns. itemsIndexed supplies each position, and
            // every cell gets a new MapTypeGridItemContent that shares the one selectedType.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                content = {
                    itemsIndexed(items) { index, _ ->
                        MapTypeGridItemContent(items, selectedType, this@MapTypesActivity, context)(this, index)
                    }
                },
                modifier = Modifier.padding(8.dp)
            )
        }
    }

    /**
     * With no change, the result stays at the activity default, which Android reports as
     * RESULT_CANCELED. With a change, the launching intent is returned unaltered with RESULT_OK.
     * setResult has to run before super.onBackPressed finishes the activity, or the result would
     * not reach the caller.
     */
    override fun onBackPressed() {
        if (this.mapTypeChanged) {
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content shown at runtime is IndicationProviderContent, built with this activity and
        // wrapped in NormalTheme.
        setContent {
            NormalTheme {
                IndicationProviderContent(this@MapTypesActivity).invoke()
            }
        }
    }
}
