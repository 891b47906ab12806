/*
 * Runs one of several unrelated UI actions chosen by caseIndex, casting target to whatever type
 * that case needs, so a wrong pairing of index and target fails with ClassCastException at the
 * cast. Cases 0 and 3 return a value (a Boolean and an inflated CardItemBinding), case 5 may
 * return early, and every other path falls through to Unit. Case 4 and the default case share the
 * "key_has_required_permission" preference: the guide writes it when it launches the location
 * request, and the weather path reads it to tell a first request apart from a later denial.
 */
package com.brivono.finder.torres.alert.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.zenralix.uniads.AdLogLevel
import app.analytics.EventTracker
import app.binding.CardItemBinding
import prefs.AppPreferences
import app.stats.AnalyticsTracker
import app.util.DeviceIdHelper
import app.util2.LocaleUtils
import app.util2.PreferenceStore
import com.zenralix.attribute.Attribute
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.friend.FriendSettingActivity
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.process.MapLocationGuideActivity
import com.brivono.finder.torres.setting.AboutMeActivity
import com.brivono.finder.torres.share.TutorialViewModel
import com.brivono.finder.torres.weather.MainWeatherFragment
import java.io.FileWriter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Zero-argument function object, so an instance can be passed wherever a () -> Any? callback is
 * expected; target and caseIndex are fixed at construction, so every call repeats the same action.
 */
class AlertActionTask(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(caseIndex){
            0 -> {
                val alert = target as AlertArea
                // True when the area alerts for either the user or a friend; false only when both
                // flags are off.
                return alert.whenMe || alert.whenFriend
            }
            1 -> {
                val contactSelected = target as MutableState<Boolean>
                // Clears the caller-owned selection state, so Compose readers of it recompose.
                contactSelected.value = false
            }
            2 -> {
                (target as FriendSettingActivity).onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val activity = target as NewsDetailActivity
                // attachToParent is false, so the card gets layout params suited to the recycler
                // but is not added to it; adding the view is left to the caller.
                return CardItemBinding.inflate(activity.layoutInflater, activity.binding.recyclerView, false)
            }
            4 -> {
                val mapLocationGuideActivity = target as MapLocationGuideActivity

                // Background location is a separate runtime permission from Android 10 (Q) on;
                // below that, or when it is already granted, the guide moves to page 4, otherwise
                // to page 3 to ask for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(
                            App.get(),
                            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        mapLocationGuideActivity.pageIndex.value = 3

                    } else {
                        mapLocationGuideActivity.pageIndex.value = 4
                    }

                } else {
                    mapLocationGuideActivity.pageIndex.value = 4
                }
                EventTracker.clearKey(null, "event_guide_permission_required_allow_click")
                val permissionArray = arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // Set before launching so the weather screen's default case knows a request has
                // already been shown, even if the user dismisses it.
                PreferenceStore.putBoolean("key_has_required_permission", true)
                // Requests fine and coarse location together; the result goes to the activity's
                // launcher callback, not back here.
                mapLocationGuideActivity.locationPermissionsLauncher.launch(permissionArray)
            }
            5 -> {
                val context: Context = (target as AboutMeActivity)
                // The literal comparison is always true, so the report is built only when
                // LocaleUtils.isLocaleExcluded() returns true.
                if (!LocaleUtils.isLocaleExcluded() && ("B1000" != "B1".uppercase(Locale.getDefault()))) {
                    return Unit
                }
                // The same text feeds both the dialog and the Downloads file below, so any field
                // added here appears in both.
                val sb = StringBuffer()
                val displayMetrics = context.resources.displayMetrics
                val label = context.getString(context.applicationInfo.labelRes)
                // Null when the stored attribution is not valid; the attribution line below then
                // prints "null", because toString() on a null reference gives that text.
                val attributeHelper =
                    AppPreferences.getStore(context).open("attribute_helper").run {
                        with(Attribute(this)){
                            if(isValid())this else null
                        }
                    }
                sb.append("App: ").append(label).append("(").append(context.packageName)
                sb.append(")\n\nVersionName: 1.0.60\nVersionCode: 60\nChannel: B1\nUserDimen: ")
                    .append(DeviceIdHelper.getUserDimen(context))
                sb.append("\nAndroidID: ").append(SystemInfo.getSafeAndroidId(context))
                sb.append("\nGoogleADID: ").append(SystemInfo.getCachedGaid(context))
                sb.append("\n\nManufacturer: ").append(android.os.Build.MANUFACTURER)
                sb.append("\nModel: ").append(android.os.Build.MODEL)
                sb.append("\nProduct: ").append(android.os.Build.PRODUCT)
                sb.append("\nVersion.RELEASE: ").append(android.os.Build.VERSION.RELEASE)
                sb.append("\nVersion.SDK_INT: ").append(android.os.Build.VERSION.SDK_INT)
                sb.append("\n\nPolicy.Version: ").append(AnalyticsTracker.getInstance().policy.version)
                sb.append("\nADPolicy.Version: ").append(AdLogLevel.getInstance().policyVersion.toInt())
                sb.append("\n审核模式: ").append(App.get().isReviewMode())
                sb.append("\n归因: ").append(attributeHelper.toString())
                // Each LazarusConfig flag reads its own key from the same store and shows false
                // when the key is absent.
                sb.append("\n\nLazarusConfig.pr:")
                    .append(
                        AppPreferences.getStore(context)
                            .open("LazarusConfig")
                            .getBoolean("pr", false)
                    )
                sb.append("\nLazarusConfig.o:")
                    .append(
                        AppPreferences.getStore(context)
                            .open("LazarusConfig")
                            .getBoolean("o", false)
                    )
                sb.append("\nLazarusConfig.mp:")
                    .append(
                        AppPreferences.getStore(context)
                            .open("LazarusConfig")
                            .getBoolean("mp", false)
                    )
                sb.append("\nLazarusConfig.bm:")
                    .append(
                        AppPreferences.getStore(context)
                            .open("LazarusConfig")
                            .getBoolean("bm", false)
                    )
                sb.append("\nScreenWidth: ").append(displayMetrics.widthPixels)
                sb.append("\nScreenHeight: ").append(displayMetrics.heightPixels)
                sb.append("\nScreenDensity: ").append(displayMetrics.density)
                sb.append("\nDensityDPI: ").append(displayMetrics.densityDpi)
                sb.append("\nCountryCode: ").append(SystemInfo.getCountryCode(App.get()))
                // Built as pm_<raw UTC offset in minutes>_<user dimension mod 10>. For example, a
                // raw offset of 28,800,000 ms gives 480 minutes and a user dimension of 37 gives
                // 7, so the result is "pm_480_7". Offsets west of UTC give negative minutes, and
                // daylight saving is left out because rawOffset excludes it.
                sb.append("\ntopic_name: ")
                    .append(
                        ("pm_" + TimeUnit.MILLISECONDS.toMinutes((TimeZone.getDefault().rawOffset).toLong())).plus(
                            "_"
                        )
                            .plus((DeviceIdHelper.getUserDimen(App.get()).rem(10) as Number).toInt())
                    )
                sb.append("\nfcm_token: ")
                // Shows an empty value when no token has been stored.
                sb.append(PreferenceStore.getPreferences().getString("key_fcm_token", ""))
                    .append("\n")

                val linearLayout = LinearLayout(context)
                val textView = TextView(context)
                // Sets 16 dp side and bottom margins, a 24 dp top margin and 3 dp of extra line
                // spacing, each converted to pixels for the current density.
                val margin = SystemInfo.dp2px(context, 16)
                val margin2 = SystemInfo.dp2px(context, 24)
                val dp2px = SystemInfo.dp2px(context, 3)
                // -2 is WRAP_CONTENT for both width and height.
                val layoutParams = LinearLayout.LayoutParams(-2, -2)
                layoutParams.setMargins(margin, margin2, margin, margin)
                textView.text = sb.toString()
                // Selectable so the user can copy the report out of the dialog.
                textView.setTextIsSelectable(true)
                textView.setLineSpacing(dp2px.toFloat(), 1.0f)
                textView.layoutParams = layoutParams
                linearLayout.addView(textView)

                AlertDialog.Builder(context).setView(linearLayout).show()
                // Writes the same report to <Downloads>/<app label>(60).txt, replacing any earlier
                // file of that name. Any failure is only printed, and the dialog stays shown.
                try {
                    FileWriter(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        )?.absolutePath
                            .toString() + "/" + label + "(60).txt"
                    ).apply {
                        // close() flushes the written report to the file.
                        flush();write(sb.toString());close()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                EventTracker.putValue(null, "event_track_my_friend_location_click", "source", "tutorial_page")
                val viewModel = target as TutorialViewModel
                // Moves the tutorial to page 2 and sets the title resource that page shows.
                viewModel.pageIndex.intValue = 2
                viewModel.titleResIdState.intValue = R.string.guide_track_own_location_title

            }
            else -> {
                EventTracker.clearKey(null, "event_weather_permission_required_click")
                val weatherFragment = (target as MainWeatherFragment)
                val context = weatherFragment.activity
                // A detached fragment has no activity, so in that case nothing is requested.
                if (context != null) {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial. The stored flag separates the two cases, so a
                    // false rationale with the flag set leads to the settings page instead of a
                    // prompt.
                    if (weatherFragment.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        || !PreferenceStore.getPreferences().getBoolean(
                            "key_has_required_permission",
                            false
                        )
                    ) {
                        // Request code 0 routes the result to the fragment's
                        // onRequestPermissionsResult with that code.
                        weatherFragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 0
                        )
                        PreferenceStore.putBoolean(
                            "key_has_required_permission",
                            true
                        )
                    } else {
                        // 拖过权限申请，且用户拒绝了
                        try {
                            // Opens this app's system details page so the user can grant location
                            // there.
                            val uri = Uri.fromParts("package", context.applicationInfo.packageName, null)
                            weatherFragment.startActivity(Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = uri
                            })
                        } catch (ex: Exception) {
                            // If the settings intent cannot be started, falls back to the normal
                            // runtime request and marks it as asked.
                            weatherFragment.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ), 0
                            )
                            PreferenceStore.putBoolean(
                                "key_has_required_permission",
                                true
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }

}
