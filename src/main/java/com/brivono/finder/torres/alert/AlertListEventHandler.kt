/*
 * Four bodies chosen by argumentCount: store a string in a MutableState, handle an AlertAreaAction
 * for AlertListActivity, fill SelectCityActivity's adapter with a city list, or set a
 * MutableFloatState. The DETAILS path logs an add or edit analytics event depending on whether the
 * area has a title. Then, when SystemInfo.i returns true, it shows a splash ad and passes it a
 * lambda that runs ClickHandler around an ActionCallback for the area.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.ads2.AdLoader2
import app.ads2.AdManager
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.database.AreaTypeConverter
import com.brivono.finder.torres.subway.SelectCityActivity
import analytics.EventLogger

class AlertListEventHandler(
  @JvmField val receiver: Any,
  @JvmField val argumentCount: Int
) : (Any) -> Any {
  override fun invoke(arg: Any): Any {
    when (argumentCount) {
      0 -> (receiver as MutableState<String>).value = arg as String
      1 -> {
        val action = arg as AlertAreaViewModel.AlertAreaAction
        val activity = receiver as AlertListActivity
        when (action) {
          is AlertAreaViewModel.AlertAreaAction.BACK -> activity.onBackPressed()
          is AlertAreaViewModel.AlertAreaAction.DETAILS -> {
            val info = action.info
            // This when is an expression, so it must cover every AreaType; each type maps to its
            // lower-case label, so COMPANY logs location=company.
            val location = when (info.areaType) {
              AreaTypeConverter.AreaType.HOME -> "home"
              AreaTypeConverter.AreaType.COMPANY -> "company"
              AreaTypeConverter.AreaType.SCHOOL -> "school"
              AreaTypeConverter.AreaType.OTHER -> "other"
            }
            val params = mapOf(Pair("location", location))
            // An empty name means the area has not been saved yet.
            if (info.title.length == 0) {
              EventLogger.getInstance(activity).logEvent("event_add_location_click", params)
            } else {
              EventLogger.getInstance(activity).logSimpleEvent("event_edit_location_click")
            }
            // Concatenates to main_add_location_page_standalone, and the same name is used for
            // both the ad check and the splash ad.
            val placement = "main_" + "add_location_page_standalone"
            // The callback is created before the SystemInfo.i check and runs only through the
            // lambda given to showSplashAd.
            val callback = ActionCallback(0, activity, action.info)
            if (SystemInfo.i(activity)) {
              if (AdLoader2.isAdAllowed(placement)) {
                // The prompt is shown only if an ad is already available for this placement,
                // before showSplashAd is called.
                activity.viewModel.promptVisible.value = true
              }
              AdManager.getInstance().showSplashAd(activity, placement, null) { ClickHandler(callback, 0).invoke() }
            }
          }
        }
      }
      // Unchecked list cast: the adapter receives the list as given, with no check on its element
      // type.
      2 -> (receiver as SelectCityActivity).adapter.setList(arg as List<subway.nano.SubwayProto.City>)
      else -> (receiver as MutableFloatState).floatValue = arg as Float
    }
    return Unit
  }
}
