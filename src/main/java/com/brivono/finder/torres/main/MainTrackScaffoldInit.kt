/*
 * Starts the main track screen from a view model and context: two delayed coroutines on the main
 * dispatcher refresh location timing and decide which guide to show, while the
 * background-permission flag is set synchronously before either runs.
 */
package com.brivono.finder.torres.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.LocationUtils
import app.util2.PermissionUtils

internal fun initMainTrack(vm: MainViewModel, context: Context) {
    vm.viewModelScope.launch(Dispatchers.Main) {
        delay(MainActivity.TIME_DELAY_INTERVAL)
        // isLoading stays true only across the two update calls, after the startup delay.
        vm.isLoading.value = true
        vm.updateMyLocationTimeRunnable()
        vm.startUpdateLastLocationTime()
        vm.isLoading.value = false
    }

    vm.viewModelScope.launch(Dispatchers.Main) {
        delay(GuideConfig.newbieGuideStartDelayMillis())
        vm.mAppUsageData.incrementDetailedMainAppOpenTimes()

        SpUtils.settingPreferences.putBoolean(GuideConfig.KEY_GUIDE_HAS_STARTED, true, true)
        // The newbie guide wins over the safety disclaimer; when both were shown, the return skips
        // saving exposure data.
        if (!GuideStateManager.isNewbieGuideHasUserShown()) {
            vm.mAppUsageData.incrementShowNewbieGuideTimes()
            vm.showGuide.value = true
        } else if (!GuideStateManager.isSafetyDisclaimerHasUserShown()) {
            vm.mAppUsageData.incrementShowSafetyGuideTimes()
            vm.showTrustGuide.value = true
        } else {
            return@launch
        }
        vm.mAppUsageData.saveExposureDetailData()
    }

    // True only when location services are on but the location permissions are not granted.
    vm.showBackgroundPermission.value = LocationUtils.isLocationServiceEnabled(context)
            && !PermissionUtils.permissionGranted(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
