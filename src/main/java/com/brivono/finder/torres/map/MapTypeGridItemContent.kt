/*
 * Draws one cell of the map-type picker grid: the type's icon, a blue rounded border and a check
 * mark when it is the selected type, and its title below. Tapping a cell does three things. It
 * writes the type into the shared selectedType state, which recomposes every cell so only one is
 * highlighted. It stores the type's ordinal in the "map" preferences under "current_map_type". It
 * sets the activity's mapTypeChanged flag so that leaving the screen reports a result. The class
 * keeps no state of its own, and each cell reads the same items array by position.
 */
package com.brivono.finder.torres.map

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import com.brivono.finder.torres.map.model.MapTypes

/**
 * One instance is built for each grid cell and then called like a function. selectedType is the
 * single selection shared by every cell.
 */
internal class MapTypeGridItemContent(
    private val items: Array<MapTypes>,
    private val selectedType: MutableState<MapTypes>,
    private val activity: MapTypesActivity,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index comes from itemsIndexed over this same array, so it stays within bounds.
        val type = items[index]
        // This enum comparison runs again on each recomposition, so changing selectedType moves
        // the highlight with no extra bookkeeping.
        val isSelected = type == selectedType.value
        val modifier = if (isSelected) {
            Modifier.border(
                width = 2.dp,
                color = Color(0xFF2881FC),
                shape = RoundedCornerShape(12.dp)
            )
        } else {
            // The unselected border keeps the same width and shape but is transparent, so the two
            // states differ only in color.
            Modifier.border(
                width = 2.dp,
                color = Color.Transparent,
                shape = RoundedCornerShape(12.dp)
            )
        }
        // The ordinal, not a name, is persisted, so reordering the MapTypes constants would change
        // which type a stored value stands for. apply() writes the preference asynchronously.
        Column(
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
                .clickable(onClick = {
                    activity.mapTypeChanged = true
                    selectedType.value = type
                    context.getSharedPreferences(
                        "map",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putInt("current_map_type", type.ordinal)
                        .apply()
                }),
            verticalArrangement = Arrangement.Top) {
            Box(modifier = modifier.fillMaxSize()) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    painter = painterResource(id = type.iconId),
                    contentDescription = null
                )
                // The check mark sits over the bottom-right corner of the icon, and only for the
                // selected type.
                if (isSelected) {
                    Image(
                        modifier = Modifier.size(32.dp)
                            .align(Alignment.BottomEnd),
                        painter = painterResource(id = R.drawable.check_blue),
                        contentDescription = null
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // Black text is shown at alpha 0xCD when selected and 0x99 otherwise, so the selected
            // title reads darker.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = type.titleId),
                color = Color(if (isSelected) 0xCD000000 else 0x99000000),
                style = TextStyle(fontSize = 18.sp))
        }
    }
}
