/*
 * Shows a bottom-sheet date picker with month, day and year wheel columns limited to a minimum and
 * a maximum date, and reports the chosen day as epoch milliseconds. The selection lives in three
 * file-level MutableIntState values that DateTimePicker, getSelectedDateMillis and each
 * DatePickerColumn share. Writing one of them recomposes the sheet, which rebuilds the month list
 * from the year and the day list from the year and month. The bounds, the year list and the
 * starting selection are loaded once, on the first visible call, and confirming reads the three
 * states back into a Date whose time-of-day fields are zero.
 */
@file:JvmName("AlertWidgets")

package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.alert.widget.day
import com.brivono.finder.torres.alert.widget.month
import com.brivono.finder.torres.alert.widget.year
import com.brivono.finder.torres.R
import java.util.AbstractList
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

/**
 * Guards the one-time load in DateTimePicker. Nothing in this file sets it back to false, so the
 * minDateMillis and maxDateMillis of the first visible call are the ones kept.
 */
private var initialized: Boolean = false

private val today = Date()

/**
 * Selected year, shared by the year column and getSelectedDateMillis. It starts at today's year
 * and is replaced by the minimum date's year on the first display.
 */
@JvmField internal val year = mutableIntStateOf(today.year())

/**
 * Backs the year column as (value, label) pairs and is first filled with 1980 through the current
 * year. DateTimePicker clears and refills it with minYear..maxYear, so bounds in 2021 and 2023
 * give 2021, 2022 and 2023.
 */
private val years = LinkedList<Pair<Int, String>>().also { list ->
    for (y in 1980..year.intValue) list += Pair(y, "" + y)
}

/**
 * Selected month. The month lists and the Calendar call below treat it as 1 through 12.
 */
@JvmField internal val month = mutableIntStateOf(today.month())

@JvmField internal val day = mutableIntStateOf(today.day())

/**
 * Lower bound, mutated in place from minDateMillis during the one-time load. maxDate is the
 * matching upper bound.
 */
private val minDate = Date()

private val maxDate = Date()

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DateTimePicker(
    visible: Boolean,
    minDateMillis: Long,
    maxDateMillis: Long,
    onCancel: (() -> Unit)?,
    onConfirm: ((Long) -> Unit)?
) {

    // When hidden, nothing is composed and no state is touched.
    if (!visible) return

    // The selection starts at the lower bound, so the month and day wheels first open at their
    // first entries.
    if (!initialized) {
        initialized = true
        minDate.time = minDateMillis
        maxDate.time = maxDateMillis

        years.clear()
        val minYear = minDate.year()
        val maxYear = maxDate.year()
        for (y in minYear..maxYear) years += Pair(y, "" + y)
        year.intValue = minYear
        month.intValue = minDate.month()
        day.intValue = minDate.day()
    }

    // The lambda is remembered per callback, so clickable receives the same instance across
    // recompositions until onCancel changes.
    val cancelClick: () -> Unit = remember(onCancel) { {
        onCancel?.invoke()
    } }

    val confirmClick: () -> Unit = remember(onConfirm) { {
        // The states are read at click time, so the latest wheel choice is reported even though
        // the lambda was created earlier.
        onConfirm?.invoke(getSelectedDateMillis())
    } }
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(enabled = false, onClick = remember { {} }),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Fixed-height sheet with rounded top corners that holds the button row, the divider and
        // the wheels.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.5.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.alarm_cancel),
                    color = Color(0xFF2881FC),
                    modifier = Modifier.clickable(onClick = cancelClick),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = stringResource(R.string.loadmore_confirm),
                    color = Color(0xFF2881FC),
                    modifier = Modifier.clickable(onClick = confirmClick),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.height(11.5.dp))

            Divider(
                color = Color(0x19000000)
            )

            Spacer(modifier = Modifier.height(25.5.dp))

            // The highlight band is drawn after the Row, so it lies over the centered wheel row.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.5.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Remembered once. It writes the same state that DatePickerColumn has already
                    // set.
                    val monthChange = remember { { value: Int ->
                        month.intValue = value
                    } }

                    // Reading year.intValue here makes this Row recompose when the year changes.
                    // For bounds 2021-03-15 and 2023-08-10, year 2021 gives months 3..12, 2023
                    // gives 1..8 and 2022 gives 1..12.
                    val selectedYear = year.intValue
                    val minYear = minDate.year()
                    val minMonth = minDate.month()
                    val maxYear = maxDate.year()
                    val maxMonth = maxDate.month()
                    val months = ArrayList<Pair<Int, String>>()

                    // When both bounds fall in the selected year, only minMonth..maxMonth is
                    // offered, for example 3..8.
                    if (selectedYear == minYear && selectedYear == maxYear) {
                        for (m in minMonth..maxMonth)
                            months += Pair(m, "" + m)
                    } else if (selectedYear == minYear) {
                        for (m in minMonth..12)
                            months += Pair(m, "" + m)
                    } else if (selectedYear == maxYear) {
                        months.clear()
                        for (m in 1..maxMonth)
                            months += Pair(m, "" + m)
                    } else {
                        for (m in 1..12)
                            months += Pair(m, "" + m)
                    }

                    // DatePickerColumn matches month.intValue against the pair values. A value
                    // that is missing from months starts the wheel at index 0 and leaves month
                    // unchanged.
                    DatePickerColumn(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        list = months,
                        selectIndex = month,
                        onSelect = monthChange
                    )

                    Text(
                        text = "|",
                        color = Color(0x1A000000)
                    )

                    val dayChange = remember { { value: Int ->
                        day.intValue = value
                    } }

                    // The day list depends on both the year and the month, so changing either one
                    // rebuilds it.
                    val dayYear = year.intValue
                    val selectedMonth = month.intValue
                    val minDayYear = minDate.year()
                    val minDayMonth = minDate.month()
                    val minDay = minDate.day()
                    val maxDayYear = maxDate.year()
                    val maxDayMonth = maxDate.month()
                    val maxDay = maxDate.day()
                    val days = ArrayList<Pair<Int, String>>()
                    val calendar = Calendar.getInstance()
                    // Calendar months are 0-based, hence the minus one. Day 1 keeps a long current
                    // day from rolling the calendar into the next month before the maximum is
                    // read.
                    calendar.set(dayYear, selectedMonth - 1, 1)
                    // Number of days in that month, for example 29 for February 2024 and 30 for
                    // April.
                    val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                    // When the year and month match both bounds, only minDay..maxDay is offered.
                    if (dayYear == minDayYear && dayYear == maxDayYear
                        && selectedMonth == minDayMonth && selectedMonth == maxDayMonth
                    ) {
                        for (d in minDay..maxDay)
                            days += Pair(d, "" + d)
                    } else if (dayYear == minDayYear && selectedMonth == minDayMonth) {
                        // In the starting month the list runs from minDay to the month end, for
                        // example 15..31 for March 2021.
                        for (d in minDay..lastDay)
                            days += Pair(d, "" + d)
                    } else if (dayYear == maxDayYear && selectedMonth == maxDayMonth) {
                        // In the ending month the list runs from day 1 to maxDay, for example
                        // 1..10 for August 2023.
                        for (d in 1..maxDay)
                            days += Pair(d, "" + d)
                    } else {
                        for (d in 1..lastDay)
                            days += Pair(d, "" + d)
                    }

                    DatePickerColumn(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        list = days,
                        selectIndex = day,
                        onSelect = dayChange
                    )

                    Text(
                        text = "|",
                        color = Color(0x1A000000)
                    )

                    val yearChange = remember { { value: Int ->
                        year.intValue = value
                    } }

                    // The year column uses the file-level years list, which changes only during
                    // the one-time load.
                    DatePickerColumn(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        list = years,
                        selectIndex = year,
                        onSelect = yearChange
                    )
                }

                // Highlight band over the selected row of the pickers
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.5.dp)
                        .fillMaxWidth()
                        .height(32.dp)
                        .background(
                            color = Color(0x14007AF0),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = Color(0x34007AF0),
                            shape = RoundedCornerShape(8.dp)
                        )
                )
            }

        }
    }
}

/**
 * Starts from the current time and overwrites its fields with the three selected values through
 * the Date extension setters. It then zeroes hour, minute, second and millisecond so that no part
 * of the current time of day remains in the result.
 */
private fun getSelectedDateMillis(): Long {
    val selectedYear = year.intValue
    val selectedMonth = month.intValue
    val selectedDay = day.intValue
    val selectedDate = Date()
    selectedDate.year(selectedYear)
    selectedDate.month(selectedMonth)
    selectedDate.day(selectedDay)
    selectedDate.hour(0)
    selectedDate.minute(0)
    selectedDate.second(0)
    selectedDate.millisecond(0)
    return selectedDate.time
}

/**
 * Shows one wheel column for a list of (value, label) pairs and keeps selectIndex equal to the
 * value of the picked pair. selectIndex holds a pair value, not a list position.
 */
@Composable
fun DatePickerColumn(
    modifier: Modifier,
    list: AbstractList<Pair<Int, String>>,
    selectIndex: MutableIntState,
    onSelect: ((Int) -> Unit)?
) {
    // Converts the stored value to a list position for ListNumberPicker. If values repeat, the
    // last match wins, and if none matches the position stays 0.
    var defaultIndex = 0
    list.forEachIndexed { index, item ->
        if (item.first == selectIndex.intValue) defaultIndex = index
    }
    // Remembered per onSelect and state so that ListNumberPicker gets a stable callback. The
    // position argument is ignored, and the item is cast to the pair type.
    val pickerChange: (Int, Any) -> Unit = remember(onSelect, selectIndex) {
        { _, item ->
            selectIndex.intValue = (item as Pair<Int, String>).first
            // Runs after the state write and receives the same value.
            onSelect?.invoke(item.first)
        }
    }
    // Each label's color comes from comparing its value with selectIndex, so the blue highlight
    // follows the state rather than the position passed in.
    ListNumberPicker(list, defaultIndex, modifier.height(160.dp), pickerChange) { item ->
        Text(
            text = (item as Pair<Int, String>).second,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = if (item.first == selectIndex.intValue) Color(0xFF007BFC) else Color.Black,
            modifier = Modifier.height(48.dp),
            textAlign = TextAlign.Center
        )
    }
}
