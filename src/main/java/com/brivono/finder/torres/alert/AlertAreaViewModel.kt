/*
 * Holds the Compose state for the alert-area screen: a search query, a prompt flag, one AlertArea
 * each for home, company and school, a list of further areas and the selected area. Each preset
 * area starts with its own fixed areaType. dispatchEvent publishes BACK or DETAILS actions through
 * backEvent for an observer to handle.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AreaTypeConverter

class AlertAreaViewModel : ViewModel() {
  val query: MutableState<String> = mutableStateOf("")

  val backEvent = MutableLiveData<AlertAreaAction>()

  val promptVisible: MutableState<Boolean> = mutableStateOf(false)
  val homeInfo: MutableState<AlertArea> = mutableStateOf(AlertArea(areaType = AreaTypeConverter.AreaType.HOME))
  val companyInfo: MutableState<AlertArea> = mutableStateOf(AlertArea(areaType = AreaTypeConverter.AreaType.COMPANY))
  val schoolInfo: MutableState<AlertArea> = mutableStateOf(AlertArea(areaType = AreaTypeConverter.AreaType.SCHOOL))
  val otherInfos: SnapshotStateList<AlertArea> = mutableStateListOf()
  val selectInfo: MutableState<AlertArea> = mutableStateOf(AlertArea(areaType = AreaTypeConverter.AreaType.OTHER))

  fun dispatchEvent(action: AlertAreaAction) {
    // Assigning value directly rather than posting it means this must run on the main thread,
    // since MutableLiveData rejects setValue calls from other threads.
    backEvent.value = action
  }

  sealed class AlertAreaAction {
    object BACK : AlertAreaAction()

    data class DETAILS(val info: AlertArea) : AlertAreaAction()
  }
}
