package com.brivono.finder.torres.alert.widget

import java.util.Calendar
import java.util.Date

/**
 * Calendar fields of a Date in the default time zone, read and written in place, as the date
 * picker uses them. Months are 1-based (January is 1).
 */
private fun Date.get(field: Int): Int = Calendar.getInstance().also { it.time = this }.get(field)

private fun Date.set(field: Int, value: Int) {
    time = Calendar.getInstance().also { it.time = this; it.set(field, value) }.timeInMillis
}

fun Date.year(): Int = get(Calendar.YEAR)

fun Date.month(): Int = get(Calendar.MONTH) + 1

fun Date.day(): Int = get(Calendar.DAY_OF_MONTH)

fun Date.year(value: Int) = set(Calendar.YEAR, value)

fun Date.month(value: Int) = set(Calendar.MONTH, value - 1)

fun Date.day(value: Int) = set(Calendar.DAY_OF_MONTH, value)

fun Date.hour(value: Int) = set(Calendar.HOUR_OF_DAY, value)

fun Date.minute(value: Int) = set(Calendar.MINUTE, value)

fun Date.second(value: Int) = set(Calendar.SECOND, value)

fun Date.millisecond(value: Int) = set(Calendar.MILLISECOND, value)
