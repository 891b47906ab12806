/*
 * Holds the screen state of the alert history view: search text, start and end dates as text and
 * as millis, dialog and search visibility, and a LiveData of one-off UI events.
 * DateSelectionHandler reads isStartTime to pick which date fields it writes, so isStartTime must
 * be set before a chosen date is delivered.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivono.finder.torres.database.AlertInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AlertHistoryViewModel2: ViewModel() {
  val queryText: MutableState<String> = mutableStateOf(String())
  val startDateText: MutableState<String> = mutableStateOf(String())
  val endDateText: MutableState<String> = mutableStateOf(String())
  val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)
  val isSearchVisible: MutableState<Boolean> = mutableStateOf(false)

  val uiEvents: MutableLiveData<UiEvent> = MutableLiveData()

  /**
   * startMillis and endMillis both start at construction time, and endMillis cannot be reassigned.
   */
  var startMillis: Long = System.currentTimeMillis()
  var isStartTime: Boolean = false

  val endMillis: Long = System.currentTimeMillis()
  val pageSize: Int = 10

  /**
   * Exceptions that reach this handler are only printed and never rethrown.
   */
  val exceptionHandler: CoroutineExceptionHandler = AlertHistoryExceptionHandler()

  val startDateMillis: MutableState<Long> = mutableStateOf(System.currentTimeMillis())
  val endDateMillis: MutableState<Long> = mutableStateOf(System.currentTimeMillis())

  class AlertHistoryExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler),
      CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      println("AlertHistoryViewModel-->CoroutineExceptionHandler got $exception")
    }
  }

  /**
   * Reset carries no data, Details carries the alert to show, and DateDialog tells whether the
   * start or the end date is being picked.
   */
  sealed class UiEvent {
    object Reset: UiEvent()
    data class Details(val alertInfo: AlertInfo): UiEvent()
    data class DateDialog(val isStartTime: Boolean): UiEvent()
  }
}
