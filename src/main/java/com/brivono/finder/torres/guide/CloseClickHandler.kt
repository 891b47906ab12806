/*
 * Runs one of five click actions chosen by kind, casting target and payload to the types each
 * branch expects: saving a chosen language, opening the traffic screen, opening the track map for
 * the current tracked user, clearing a flag then running a callback, or requesting a permission
 * and clearing its flag. The caller must pair each kind with matching objects, because a mismatch
 * throws ClassCastException when the click fires.
 */
package com.brivono.finder.torres.guide

import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.App
import com.brivono.finder.torres.locus.MapLocusActivity
import com.brivono.finder.torres.main.MainViewModel
import com.brivono.finder.torres.main.TrackListFragment
import com.brivono.finder.torres.map.MainMapViewModel
import com.brivono.finder.torres.notification.showNotification
import com.brivono.finder.torres.process.NewUserRouter
import com.brivono.finder.torres.recall.RecallPolicyParser
import com.brivono.finder.torres.simplify.prefixPageName
import com.brivono.finder.torres.splash.SplashActivity
import com.brivono.finder.torres.traffic.TrafficFlowActivity
import prefs.AppPreferences
import app.util2.ClientHolder

class CloseClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : () -> Unit {
    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    override fun invoke() {
        // Destructuring an array makes all three values Any?, so kind is compared as a boxed value
        // in the when below.
        val (_self, _state, _action) = arrayOf(kind, target, payload)
        when (_self) {
            0 -> (_action as LanguagePageData).run {
                (_state as LanguageGuideActivity).run {
                    checkedState.value = false
                    LocaleManager.setLocale(this, locale, true)
                    RecallPolicyParser.getInstance().refresh()
                    // When opened from home, the app restarts at the splash screen as a new task
                    // with the old task cleared; otherwise it continues the new-user flow.
                    if (intent.getBooleanExtra("is_home", false)) {
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } else {
                        NewUserRouter.route(this, null)
                    }
                    // Runs in both branches, after the next screen has been started.
                    finish()
                    EventTracker.putValue(
                        null,
                        "event_save_language_click",
                        "language",
                        locale.language
                    )
                    // The notification shows only when key_fgs_enable and the user's toolbar
                    // setting are both true. The toolbar setting falls back to
                    // key_fgs_default_status, so with nothing stored, where every default is true,
                    // it shows.
                    if (AppPreferences.of(App.getInstance())
                            .getStore("page_default")
                            .getBoolean("key_fgs_enable", true) &&
                        ClientHolder.client.getBoolean(
                            "user_set_notification_toolbar",
                            AppPreferences.of(App.getInstance())
                                .getStore("page_default")
                                .getBoolean("key_fgs_default_status", true)
                        )
                    ) {
                        showNotification(this)
                    }
                }
            }

            1 -> {
                // The key is cleared before the detached check, so it is cleared even when the
                // fragment has no activity and nothing opens.
                EventTracker.clearKey(null, "event_tracffic_condition_click")
                val fragment = _state as TrackListFragment
                val activity = fragment.activity ?: return
                (_action as MainViewModel).openPageIfAllowed(
                    fragment,
                    activity.prefixPageName("tracffic_condition_page_standalone")
                ) {
                    activity.startActivity(Intent(activity, TrafficFlowActivity::class.java))
                }
            }

            2 -> {
                // Reads the map state at click time, so the extras carry whichever user is tracked
                // at that moment.
                val value = (_state as MainMapViewModel).mapState.value
                val activity = (_action as MainMapViewModel.MapAction.LocationRecordsAction).cxt
                activity.startActivity(Intent(activity, MapLocusActivity::class.java).putExtra(
                    "key_trigger_extra",
                    Bundle().apply { putParcelable("track_info", value.trackedUser); putBoolean("is_me", value.isMe) }
                ))
            }

            // Sets the flag in payload to false first, then runs the callback held in target.
            3 -> {
                (_action as MutableState<Boolean>).value = false
                (_state as () -> Unit).invoke()
            }

            else -> {
                (_state as com.google.accompanist.permissions.PermissionState?)?.launchPermissionRequest()
                (_action as MutableState<Boolean>).value = false
            }
        }
    }
}
