/*
 * Runs one of several no-argument actions, selected by kind, for permission guides and related
 * screens. These are: checking ad failure, building the geofence broadcast intent, requesting
 * location permission or opening settings, closing a guide, opening the secure code share screen,
 * and stepping the map location guide through its pages. The location request stores a preference
 * flag that decides the next tap. The page stepper reads the activity's page state and writes it
 * back.
 */
package com.brivono.finder.torres.ads.compose

import app.analytics.EventTracker
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.geofence.GeofenceReceiver
import com.brivono.finder.torres.guide.PermissionGuideActivity
import com.brivono.finder.torres.map.MainMapViewModel
import com.brivono.finder.torres.process.MapLocationGuideActivity
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import app.util2.PreferenceStore
import tracking.nano.Track

class PermissionGuideLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val stateHolder = target as AdLoadStateHolder
                // Same condition as the holder's isFailed flag, evaluated directly.
                return stateHolder.hasFailed.value &&
                        stateHolder.value?.view == null
            }

            1 -> {
                val intent = Intent("GEOFENCE-TRANSITION-INTENT-ACTION")
                val application = target as App
                // The explicit component sends the broadcast only to GeofenceReceiver in this
                // package.
                intent.component = ComponentName(
                    application.packageName,
                    GeofenceReceiver::class.java.name
                )
                // The same request code and an equal intent give back the same PendingIntent on
                // every call. The flag value passed depends on whether the SDK level is below 31.
                return PendingIntent.getBroadcast(
                    application,
                    1001,
                    intent,
                    if (Build.VERSION.SDK_INT < 31) 134217728 else 33554432
                )
            }

            2 -> {
                val activity = target as PermissionGuideActivity
                activity.shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                // Acts only when either location check returns non-zero. With both at 0, this kind
                // does nothing.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) != 0 ||
                    ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ) != 0
                ) {
                    // Once asked before and the rationale is no longer shown, only the settings page can grant it
                    if (PreferenceStore.getPreferences().getBoolean(
                            "key_has_required_permission",
                            false
                        ) &&
                        !activity.shouldShowRequestPermissionRationale(
                            "android.permission.ACCESS_FINE_LOCATION"
                        )
                    ) {
                        // Opens this app's system details page, where the user can switch the
                        // permission on manually.
                        val intent2 = Intent()
                        intent2.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent2.data = Uri.fromParts(
                            "package",
                            activity.applicationInfo.packageName,
                            null as String?
                        )
                        activity.startActivity(intent2)
                    } else {
                        activity.permissionLauncher.launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                        )
                        // The flag is stored after launching. On the next tap, once the rationale
                        // is no longer offered, settings open instead of another request.
                        PreferenceStore.putBoolean("key_has_required_permission", true)
                    }
                }
            }

            3 -> {
                // Calls the tracker with the close-click key, then sets the boolean state the
                // caller passed in to false.
                EventTracker.clearKey(null, "event_guide_page_close_click")
                (target as MutableState<Boolean>).value = false
            }

            4 -> {
                val action = target as MainMapViewModel.MapAction.ShareSecureCode
                val activity2 = action.cxt
                val intent3 = Intent(activity2, ShareSecureCodeActivity::class.java)
                // The activity starts from the action's context.
                activity2.startActivity(intent3)
            }

            else -> {
                val activity3 = target as MapLocationGuideActivity
                val currentIndex = activity3.pageIndex
                // Each step jumps to the first later page whose condition still holds, skipping
                // permissions already handled. Page 1 is reached while notifications are off on
                // SDK 33 or later. Page 2 is reached while location needs a request. Page 3 is
                // reached while background location is missing on SDK 29 or later. For example, on
                // SDK 34 with notifications on and location needed, page 0 goes to 2, then to 3 if
                // background location is missing, then to 4.
                if (currentIndex.value == 0) {
                    if (Build.VERSION.SDK_INT >= 33 &&
                        !NotificationManagerCompat.from(App.AppHelper.getInstance())
                            .areNotificationsEnabled()
                    ) {
                        currentIndex.value = 1
                    } else if (activity3.shouldRequestLocationPermission(
                            false
                        )
                    ) {
                        currentIndex.value = 2
                    } else if (Build.VERSION.SDK_INT >= 29 &&
                        ContextCompat.checkSelfPermission(
                            App.AppHelper.getInstance(),
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        ) != 0
                    ) {
                        currentIndex.value = 3
                    } else {
                        // Nothing is left to ask, so the guide goes straight to the last page.
                        currentIndex.value = 4
                    }
                } else if (currentIndex.value == 1) {
                    if (activity3.shouldRequestLocationPermission(
                            false
                        )
                    ) {
                        currentIndex.value = 2
                    } else if (Build.VERSION.SDK_INT >= 29 &&
                        ContextCompat.checkSelfPermission(
                            App.AppHelper.getInstance(),
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        ) != 0
                    ) {
                        currentIndex.value = 3
                    } else {
                        currentIndex.value = 4
                    }
                } else if (currentIndex.value == 2) {
                    // Below SDK 29 there is no background check, so the guide moves directly to
                    // page 4.
                    if (Build.VERSION.SDK_INT >= 29 &&
                        ContextCompat.checkSelfPermission(
                            App.AppHelper.getInstance(),
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        ) != 0
                    ) {
                        currentIndex.value = 3
                    } else {
                        currentIndex.value = 4
                    }
                } else if (currentIndex.value == 3) {
                    currentIndex.value = 4
                } else if (currentIndex.value == 4) {
                    // On the last page, the track user info is read from the launching intent.
                    // Without it, nothing happens. Page values outside 0 to 4 also do nothing.
                    val trackUserInfo = IntentCompat.getParcelableExtra(
                        activity3.intent, "key_extra_data",
                        Track.TrackUserInfo::class.java
                    )
                    if (trackUserInfo != null) {
                        activity3.openAddNewArea(trackUserInfo)
                    }
                }
            }
        }
        return Unit
    }
}
