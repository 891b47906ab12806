/*
 * Hosts the screen for adding or editing an alert area. A Compose UI reads the fragment manager
 * through a composition local, while the activity turns the model's action and ad flows into
 * navigation, event logging, toasts and model calls, collecting both only while the activity is at
 * least started. The area passed in the intent picks the mode: a non-empty title means editing an
 * existing area, anything else starts a new one with a default name and a location permission
 * check. Once resumed, the code sets up the Places client, fills the model state and derives the
 * map zoom from the radius.
 */
package com.brivono.finder.torres.alert

import analytics.EventLogger
import app.ads2.AdManager
import app.ads2.AdLoader2.isAdAllowed
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.repository.LocationPermissionRepository
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.simplify.AdLoadingActivity
import com.brivono.finder.torres.simplify.isFromRecall
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AlertAreaActivity : FragmentActivity() {

    val model by viewModels<AlertAreaModel>()
    val page = AlertAreaPage()

    /**
     * Registered on the main looper's queue in onCreate and removed in onDestroy, so the queue
     * does not keep this activity after it is destroyed.
     */
    private val idleHandler = AlertIdleHandler(this)

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * 返回行为：按广告配置跳转回[MainTrackListActivity]或广告加载页
     *
     */
    override fun onBackPressed() {
        // Read before branching, but only passed on when the ad screen is the target; the direct
        // home route ignores it.
        val goHome = isFromRecall()
        val pageName = "return_add_new_area_page_standalone"
        // When no ad is allowed for this page, the user goes straight to the main list, reusing an
        // existing instance on top of the task instead of stacking a new one.
        if (!isAdAllowed(pageName)) {
            Intent(this, MainTrackListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also { startActivity(it) }
        } else {
            Intent(this, AdLoadingActivity::class.java).apply {
                putExtra("page_name", pageName)
                putExtra("is_go_home", goHome)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { startActivity(it) }
        }
        // Runs after the next screen has been started, so the default back handling then takes
        // this screen off as usual.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Provides supportFragmentManager to the whole content tree; reading
            // LocalFragmentManager outside this provider hits the error default in the companion.
            CompositionLocalProvider(LocalFragmentManager provides supportFragmentManager) {
                com.brivono.finder.torres.alert.AlertAreaContent(activity = this@AlertAreaActivity)
            }
        }

        //添加IdleHandler
        Looper.myQueue().addIdleHandler(idleHandler)

        //Actions
        model.actionEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when (action) {
                    is AlertAreaModel.AlertAction.DismissAction -> {
                        // Dismissing reuses the back route, so it gets the same ad or home
                        // navigation as the system back button.
                        onBackPressed()
                    }

                    is AlertAreaModel.AlertAction.ConfirmAction -> {
                        model.isSearching.value = true
                    }

                    is AlertAreaModel.AlertAction.CancelAction -> {
                        // The model deletes the area before the screen leaves through the back
                        // route.
                        model.delete()
                        onBackPressed()
                    }

                    is AlertAreaModel.AlertAction.CloseAction -> {
                        // A new area has isAlertEnabled true (set from an empty title below), so
                        // saving logs the add event there and the edit event for an existing area.
                        if (model.isAlertEnabled.value) {
                            EventLogger.from(this@AlertAreaActivity)
                                .logEvent("event_add_location_save_click")
                        } else {
                            EventLogger.from(this@AlertAreaActivity)
                                .logEvent("event_edit_location_save_click")
                        }
                        model.createArea()
                    }

                    is AlertAreaModel.AlertAction.RefreshAction -> {
                        EventLogger.from(this@AlertAreaActivity).logEvent("event_delete_location_click")
                        EventLogger.from(this@AlertAreaActivity)
                            .logEvent("event_delete_location_page_show")
                        // The delete click only logs and raises the loading flag here; any
                        // deletion itself is left to the model.
                        model.isLoading.value = true
                    }

                    is AlertAreaModel.AlertAction.SEARCH -> {
                        EventLogger.from(this@AlertAreaActivity).logEvent("event_add_location_search_click")
                        model.search(action.searchKey)
                    }

                    is AlertAreaModel.AlertAction.RetryAction -> {
                        // For a new area this moves to the searching step; for an existing one it
                        // saves at once. The events below are chosen by reading the same flag
                        // again.
                        if (model.isAlertEnabled.value) {
                            model.isSearching.value = true
                        } else {
                            model.createArea()
                        }
                        if (model.isAlertEnabled.value) {
                            EventLogger.from(this@AlertAreaActivity).logEvent("event_add_location_next_click")
                            EventLogger.from(this@AlertAreaActivity).logEvent("event_add_location_entername_page_show")
                        } else {
                            EventLogger.from(this@AlertAreaActivity).logEvent("event_edit_location_save_click")
                        }
                    }

                    is AlertAreaModel.AlertAction.TIPS -> {
                        Toast.makeText(this@AlertAreaActivity, action.tipContent, Toast.LENGTH_SHORT).show()
                    }
                }
            }.launchIn(lifecycleScope)

        //AdEvents
        val adPageName = "main_add_location_save_page_standalone"
        model.adEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Only true emissions do anything; false values are ignored.
                if (it) {
                    // 广告结束后取消保存状态并关闭页面
                    val onAdFinished = {
                        model.isSaving.value = false
                        model.sendAction(AlertAreaModel.AlertAction.DismissAction)
                    }
                    // When this check fails, no ad is shown, isSaving is not changed and the
                    // screen is not dismissed by this path.
                    if (SystemInfo.i(this@AlertAreaActivity)) {
                        if (isAdAllowed(adPageName)) {
                            // The saving flag is raised only when an ad is allowed, yet the splash
                            // ad call is made either way; its finish callback clears the flag and
                            // dismisses the screen.
                            model.isSaving.value = true
                        }
                        AdManager.getInstance().showSplashAd(
                            this@AlertAreaActivity,
                            adPageName,
                            null,
                            onAdFinished,
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)

        //传递进来需要展示的 area 信息
        val area = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above use the typed overload; older versions fall back to the deprecated
            // one.
            intent.getParcelableExtra(
                "keyArea",
                AlertArea::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<AlertArea>("keyArea")
        }
        // A null area or one with an empty title counts as a new area, and only a titled area gets
        // its LatLng rebuilt from the stored lat and lng.
        if (area != null && area.title.isNotEmpty()) {
            area.latLng = LatLng(area.lat, area.lng)
            EventLogger.from(this).logEvent("event_edit_location_page_show")
        } else {
            EventLogger.from(this).logEvent("event_add_location_page_show")
        }

        //请求定位权限
        model.locationPermissionRepository =
            LocationPermissionRepository(
                this@AlertAreaActivity,
                activityResultRegistry
            )
        lifecycle.addObserver(model.locationPermissionRepository!!)

        // The block is suspended while the activity is below resumed and continues once it is
        // resumed again.
        lifecycle.coroutineScope.launchWhenResumed {

            //初始化数据
            try {
                //初始化Google places 服务
                if (!Places.isInitialized()) {
                    var key: String? = null
                    try {
                        // Reads the Maps key from this package's manifest metadata. A missing
                        // package is only printed, but a null key makes key!! throw, which the
                        // outer catch handles, leaving placesClient unassigned.
                        key = this@AlertAreaActivity.packageManager
                            .getApplicationInfo(
                                "com.brivono.finder.torres",
                                PackageManager.GET_META_DATA
                            ).metaData
                            .getString("com.google.android.geo.API_KEY")
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    Places.initialize(this@AlertAreaActivity, key!!)
                }
                // A new client is created on every run, even when Places was already initialized.
                model.placesRepository.placesClient = Places.createClient(this@AlertAreaActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // These two calls run even when the Places setup above failed.
            model.placesCollect()
            model.loadAllExistAreaCircle(area)
            if (area != null) {
                model.areaState.value = area
                // Both flags are true only for an untitled area; for example, an empty title gives
                // isAlertEnabled true and skips copying the stored size into radius.
                model.isAlertEnabled.value = area.title.isEmpty()
                model.areaType.value = area.areaType
                model.isAreaVisible.value = area.title.isEmpty()
                if (area.title.isEmpty()) {
                    model.setDefaultAreaName(this@AlertAreaActivity)
                    model.checkLocationPermission(this@AlertAreaActivity)
                } else {
                    model.radius = area.areaSize
                }
            } else {
                model.setDefaultAreaName(this@AlertAreaActivity)
                model.checkLocationPermission(this@AlertAreaActivity)
            }

            // Zoom scales linearly with the radius, so with a scale of 0.01 and a radius of 500
            // the zoom level would be 5.0.
            model.zoomLevel.floatValue = (model.radiusScale * model.radius)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Looper.myQueue().removeIdleHandler(idleHandler)
    }

    companion object {
        /**
         * Static local: the value from the provider is fixed for the content, and the default
         * throws so a missing provider fails loudly.
         */
        val LocalFragmentManager =
            staticCompositionLocalOf<FragmentManager> { error("no LocalFragmentManager") }
    }

}
