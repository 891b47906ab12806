/*
 * Handles a picked date. The callback is called with false first. The instant is then snapped to a
 * day boundary in the default time zone and stored as MM/dd/yyyy text and as millis, in the start
 * or end fields according to viewModel.isStartTime.
 */
package com.brivono.finder.torres.alert.history

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DateSelectionHandler(
    private val callback: (Boolean) -> Unit,
    private val viewModel: AlertHistoryViewModel2) : Function1<Long, Unit> {
  override fun invoke(selectedMillis: Long) {
    callback(false)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = selectedMillis
    if (viewModel.isStartTime) {
      // Start dates snap to 00:00:00, and the branch below snaps end dates to 23:59:59 of the same
      // local day. A pick at 14:30 therefore becomes 00:00:00 or 23:59:59 of that day, so the
      // range covers both days whole.
      calendar.set(Calendar.HOUR_OF_DAY, 0)
      calendar.set(Calendar.MINUTE, 0)
      calendar.set(Calendar.SECOND, 0)
      val timeInMillis = calendar.timeInMillis
      val text = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(timeInMillis)
      viewModel.startDateText.value = text
      viewModel.startDateMillis.value = timeInMillis
    } else {
      calendar.set(Calendar.HOUR_OF_DAY, 23)
      calendar.set(Calendar.MINUTE, 59)
      calendar.set(Calendar.SECOND, 59)
      val timeInMillis = calendar.timeInMillis
      val text = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(timeInMillis)
      viewModel.endDateText.value = text
      viewModel.endDateMillis.value = timeInMillis
    }
  }
}
