/*
 * Draws one row of a scrolling date picker. How the row looks depends on how far its index is from
 * the selected index in the shared state. The selected row is large and bold. Its two direct
 * neighbours are medium-sized. All other rows are small. Every row that is not selected is pushed
 * toward the selected one, so the entries bunch up around the centre.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair

/**
 * selectedIndex is read on every draw, so changing it elsewhere restyles every visible row.
 */
internal class DatePickerColumnContent(
    private val selectedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(
        it: Pair<Int, String>
    ) {
        // The branches are checked in order, so the exact match wins before the neighbour test.
        // Any index that is neither selected nor adjacent, including indices far outside the list,
        // falls into the last branch.
        when {
            // The selected row is centred in its cell with no offset, so it acts as the fixed
            // anchor the other rows move toward.
            it.first == selectedIndex.value -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = it.second, fontSize = 16.sp,
                        color = Color(0xCB000000), fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // With 5 selected, row 4 sits at the bottom of its cell and is moved 2dp down, while
            // row 6 sits at the top and is moved 2dp up.
            it.first == selectedIndex.value - 1 || it.first == selectedIndex.value + 1 ->{
                // direct neighbours of the selected entry
                val align = if (it.first == selectedIndex.value - 1) {
                    Arrangement.Bottom
                } else {
                    Arrangement.Top
                }
                val offsetY = 2.dp
                // A positive offset moves a row down, so rows above the selection move down and
                // rows below it move up.
                val direction = if (it.first < selectedIndex.value) {
                    offsetY
                } else {
                    -offsetY
                }
                Column(
                    modifier = Modifier
                        .offset(y = direction)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = align
                ) {
                    Text(
                        text = it.second, fontSize = 14.sp,
                        color = Color(0x9A000000), fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> {
                // Rows further away use the same rule as the neighbours, but with a larger shift.
                // With 5 selected, row 2 is bottom-aligned and moves 12dp down, and row 9 is
                // top-aligned and moves 12dp up.
                val align = if (it.first < selectedIndex.value) {
                    Arrangement.Bottom
                } else {
                    Arrangement.Top
                }
                val offsetY = 12.dp
                val direction = if (it.first < selectedIndex.value) {
                    offsetY
                } else {
                    -offsetY
                }
                Column(
                    modifier = Modifier
                        .offset(y = direction)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = align
                ) {
                    Text(
                        text = it.second, fontSize = 12.sp,
                        color = Color(0x9A000000), fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}
