/*
 * Holds the main map screen's Compose state and turns user actions into navigation, sharing,
 * analytics and map updates. Screens read the mutableStateOf fields and send MapAction values to
 * handleAction. For most actions handleAction logs an event, and it often routes the screen change
 * through showAdThenRun, so a splash ad may play before MapAction.go opens the next activity.
 * selectTrackUser replaces mapState whenever the viewed user changes and starts background loads,
 * while refreshMapType re-reads the saved map type from shared preferences.
 */
package com.brivono.finder.torres.map

import app.ads2.AdLoader2
import app.ads2.AdManager
import app.analytics.EventTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.friend.FriendSettingActivity
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.alert.AlertAreaActivity
import com.brivono.finder.torres.alert.history.AlertHistoryActivity
import com.brivono.finder.torres.guide.CloseClickHandler
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.map.model.MapTypes
import com.brivono.finder.torres.simplify.prefixPageName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.GuideStep
import tracking.nano.Track.TrackUserInfo

class MainMapViewModel : ViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * True while showAdThenRun waits for a splash ad, and reset in the ad's callback just before
     * the continuation runs.
     */
    val adLoading = mutableStateOf(false)

    /**
     * Mirrors the isMe flag of the latest selectTrackUser call.
     */
    val isRefreshing = mutableStateOf(false)

    /**
     * Every write replaces the whole object, and a fresh timeStamp makes an otherwise equal value
     * differ, so Compose still sees a change.
     */
    val mapState = mutableStateOf(
        GuideStep()
    )

    /**
     * Starts on the general map type until refreshMapType applies the saved choice.
     */
    val mapProperties = mutableStateOf(
        MapProperties(
            mapType = MapTypes.GENERAL_MAP.mapType
        )
    )

    /**
     * Only ShowFriendDialogAction sets this, and only ever to true.
     */
    val friendDialogVisible = mutableStateOf(false)

    val selectedFriend = mutableStateOf<AlertInfo?>(null)

    /**
     * Two IO coroutines run for another user with a known TrackUserInfo. Any other call, including
     * a non-me selection with null info, takes the me branch on viewModelScope's default main
     * dispatcher.
     */
    fun selectTrackUser(trackUserInfo: TrackUserInfo?, isMe: Boolean) {
        mapState.value = GuideStep(
            isMe = isMe,
            trackedUser = trackUserInfo,
            timeStamp = System.currentTimeMillis()
        )
        isRefreshing.value = isMe
        if (!isMe && trackUserInfo != null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadNormalDataBody(trackUserInfo)
            }
            viewModelScope.launch(Dispatchers.IO) {
                observeTrackUsers(trackUserInfo)
            }
        } else {
            viewModelScope.launch {
                loadMeDataBody()
            }
        }
        // The loads are only launched at this point, not finished, so the map type updates right
        // away.
        refreshMapType()
    }

    /**
     * A stored 1 picks MapTypes.values()[1], and a missing key falls back to 0, the first entry.
     * copy keeps every other MapProperties setting unchanged.
     */
    fun refreshMapType() {
        mapProperties.value = mapProperties.value.copy(
            mapType = MapTypes.values()[
                App.getInstance().getSharedPreferences("map", Context.MODE_PRIVATE)
                    .getInt("current_map_type", 0)
            ].mapType
        )
    }

    /**
     * Exactly one branch of this else-if chain runs per action. Every branch except ShowPathAction
     * and RefreshMapTypeAction first sends an analytics event. Most screen-opening branches pass
     * action.go to showAdThenRun as the step to run once any ad is done.
     */
    fun handleAction(action: MapAction) {
        // 1. 我的定位点击 (优先处理)
        if (action is MapAction.MyLocationClickAction) {
            EventTracker.sendEvent(null, "event_my_location_click")
            val manager = LocationManager.getInstance()
            // A copy with a new timeStamp is enough to push a fresh mapState value while keeping
            // the selected user.
            if (manager.lastInfo != null) {
                // 已有定位时只刷新时间戳
                mapState.value = mapState.value.copy(timeStamp = System.currentTimeMillis())
            } else {
                // 尚无定位时发起定位
                manager.startLocation()
            }
        }
        // 2. 添加好友
        else if (action is MapAction.AddFriendAction) {
            EventTracker.sendEvent(null, "event_add_new_friend_click")
            // The prefixed page id is what showAdThenRun checks with AdLoader2.isAdAllowed to
            // decide whether an ad plays first.
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("add_new_friend_page_standalone")
            ) { action.go() }
        }
        // 3. 添加区域
        else if (action is MapAction.NewAreaAction) {
            EventTracker.sendEvent(null, "event_add_new_area_click")
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("add_new_area_page_standalone")
            ) {
                action.go()
            }
        }
        // 4. 分享安全码
        else if (action is MapAction.ShareSecureCode) {
            EventTracker.sendEvent(null, "event_share_my_secure_code_click")
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("share_my_secure_code_page_standalone")
            ) { action.go() }
        }
        // 5. 分享应用
        else if (action is MapAction.CopySendAction) {
            EventTracker.sendEvent(null, "event_share_this_app_click")
            val context = action.cxt
            // The app's package name is formatted into the share text resource.
            val shareText = context.getString(R.string.guide_home_share_text, context.packageName)

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }

            // Any exception from starting the chooser is swallowed, so the tap then does nothing
            // visible.
            try {
                context.startActivity(Intent.createChooser(intent, null))
            } catch (_: Exception) {
            }
        }
        // 6. 显示添加好友对话框 (好友详情)
        else if (action is MapAction.ShowFriendDialogAction) {
            EventTracker.sendEvent(null, "event_friend_details_add_click")
            // Only flips dialog visibility, with no ad and no navigation.
            friendDialogVisible.value = true
        }
        // 7. 查看位置记录
        else if (action is MapAction.LocationRecordsAction) {
            EventTracker.sendEvent(null, "event_location_records_click")
            // A CloseClickHandler instance takes the place of the continuation lambda, so go is
            // never called for this action.
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("location_records_page_standalone"),
                CloseClickHandler(2, this, action)
            )
        }
        // 8. 查看报警历史
        else if (action is MapAction.AlertHistoryAction) {
            EventTracker.sendEvent(null, "event_alert_history_click")
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("alert_history_page_standalone")
            ) { action.go() }
        }
        // 9. 好友设置 (复杂逻辑：处理 Me 和 Default 用户)
        else if (action is MapAction.SettingsFriendAction) {
            EventTracker.sendEvent(null, "event_friend_setting_click")
            val state = mapState.value
            val context = action.cxt

            val name = context.getString(R.string.common_permission_tips_tittle_default_title)
            // The elvis applies to the whole if expression. The me case and a null trackedUser
            // both end up with the same placeholder user, whose trackId is "-1" and whose nickname
            // is the default title string.
            val info = if (state.isMe) {
                TrackUserInfo().apply {
                    trackId = "-1"
                    nickName = name
                    trackingAllowedState = 2
                    trackState = 2
                    sex = 2
                }
            } else {
                state.trackedUser
            } ?: TrackUserInfo().apply {
                trackId = "-1"
                nickName = name
                trackingAllowedState = 2
                trackState = 2
                sex = 2
            }
            // Both the chosen info and the isMe flag travel as extras to FriendSettingActivity.
            // This branch opens it directly, with no ad step.
            val intent = Intent(context, FriendSettingActivity::class.java)
            intent.putExtra("key_extra_data", info)
            intent.putExtra("key_extra_is_me", state.isMe)
            context.startActivity(intent)
        }
        // 10. 附近地点
        else if (action is MapAction.NearbyPlacesAction) {
            EventTracker.sendEvent(null, "event_plan_route_click")
            showAdThenRun(
                action.cxt, action.cxt.prefixPageName("nearby_places_page_standalone")
            ) { action.go() }
        }
        // 11. 绘制路径
        else if (action is MapAction.ShowPathAction) {
            // Directions need another user's point, so selecting yourself or the default user
            // stops here with a toast.
            val state = mapState.value
            if (state.isMe) {
                Toast.makeText(action.cxt, R.string.main_drawing_failed, Toast.LENGTH_SHORT).show()
                return
            }

            if (state.isDefaultUser) {
                Toast.makeText(action.cxt, R.string.main_no_record_found, Toast.LENGTH_SHORT).show()
                return
            }

            // Without a known own location nothing happens at all, not even a toast.
            val userInfo = LocationManager.getInstance().lastInfo
            if (userInfo != null) {
                val point = LatLng(userInfo.lat, userInfo.lon)
                // Rule: a non-me, non-default selection is expected to carry currentPathPoint, and
                // the !! throws when it does not.
                val destination = state.currentPathPoint!!
                // Origin 40.1,-3.5 and destination 40.2,-3.6, for example, produce
                // origin=40.1,-3.5&destination=40.2,-3.6 in the directions URL.
                val url =
                    "https://www.google.com/maps/dir/?api=1&origin=${point.latitude},${point.longitude}&destination=${destination.latitude},${destination.longitude}"

                val uri = Uri.parse(url)

                // Pinning the package targets the Google Maps app. resolveActivity returns null
                // when that app is absent, which selects the browser branch below.
                val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage("com.google.android.apps.maps")
                }

                // The application context has no task of its own, so both intents need
                // FLAG_ACTIVITY_NEW_TASK to start.
                val context = App.getInstance()
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(mapIntent)
                    } catch (_: Exception) {
                    }
                } else {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        putExtra("com.android.browser.application_id", context.packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    try {
                        context.startActivity(webIntent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            }
        } else if (action is MapAction.RefreshMapTypeAction) {
            refreshMapType()
        }
    }

    fun showAdThenRun(
        activity: Activity,
        id: String,
        ctn: () -> Unit,
    ) {
        // A finished or destroyed activity gets neither an ad nor the continuation, so the tap is
        // dropped.
        if (!SystemInfo.isActivityAlive(activity)) return
        // When ads are not allowed for this id, ctn runs at once on the calling thread. Otherwise
        // it waits for the ad's completion callback.
        if (!AdLoader2.isAdAllowed(id)) {
            ctn()
        } else {
            // adLoading stays true until the splash ad reports back, and ctn runs only after the
            // flag is cleared.
            adLoading.value = true
            AdManager.getInstance().showSplashAd(activity, id, null) {
                adLoading.value = false
                ctn()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending messages on the main-looper handler so none fire after the ViewModel
        // is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each variant carries the Context or Activity its handleAction branch needs, and the two
     * object variants need none.
     */
    sealed class MapAction {
        object RefreshMapTypeAction : MapAction()

        object MyLocationClickAction : MapAction()

        data class AddFriendAction(val cxt: Activity) : MapAction()

        data class NewAreaAction(val cxt: Activity) : MapAction()

        data class ShareSecureCode(val cxt: Activity) : MapAction()

        data class CopySendAction(val cxt: android.content.Context) :
            MapAction()

        data class ShowFriendDialogAction(val cxt: android.content.Context) :
            MapAction()

        data class LocationRecordsAction(val cxt: Activity) : MapAction()

        data class AlertHistoryAction(val cxt: Activity) : MapAction()

        data class SettingsFriendAction(val cxt: android.content.Context) :
            MapAction()

        data class NearbyPlacesAction(val cxt: Activity) : MapAction()

        data class ShowPathAction(val cxt: Activity) : MapAction()


        /**
         * Only the branches that open a screen do anything here, because the empty ones are
         * handled inline by handleAction. MyLocationClickAction throws via error, so it must not
         * reach go.
         */
        internal fun go() {
            when (this) {
                is MyLocationClickAction -> error("No 'action' for ${javaClass.simpleName}")

                is AddFriendAction -> {
                    // key_extra_guide is passed as false for this entry point into
                    // AddFriendActivity.
                    cxt.startActivity(Intent(cxt, AddFriendActivity::class.java).putExtra("key_extra_guide", false))
                }

                is NewAreaAction -> {
                    cxt.startActivity(Intent(cxt, AlertAreaActivity::class.java))
                }

                is ShareSecureCode -> {
                    cxt.startActivity(Intent(cxt, ShareSecureCodeActivity::class.java))
                }

                is CopySendAction -> {

                }

                is ShowFriendDialogAction -> {

                }

                is LocationRecordsAction -> {
                    // handleAction runs CloseClickHandler(2), which needs the map state
                }

                is AlertHistoryAction -> {
                    cxt.startActivity(Intent(cxt, AlertHistoryActivity::class.java))
                }

                is SettingsFriendAction -> {

                }

                is NearbyPlacesAction -> {
                    cxt.startActivity(Intent(cxt, NearbyPlacesActivity::class.java))
                }

                is ShowPathAction -> {

                }

                is RefreshMapTypeAction -> {

                }
            }
        }
    }
}
