/*
 * Click handler for one settings row, built with the fragment and the SettingFunction of that row.
 * Invoking it branches on that function and passes an event name to EventTracker, starts another
 * activity from the fragment's context, sets the fragment's dialog state, or hands off to
 * ConsentManager. Nothing runs when the fragment has no context, for example once it is detached.
 */
package com.brivono.finder.torres.setting

import app.analytics.EventTracker
import android.content.Intent
import com.brivono.finder.torres.R
import com.brivono.finder.torres.guide.LanguageGuideActivity
import com.brivono.finder.torres.share.ShareTutorialActivity
import com.brivono.finder.torres.web.WebActivity
import app.consent.ConsentManager

class SettingItemClickAction(
    private val fragment: SettingFragment,
    private val settingFunction: SettingFunction
) : () -> Unit {

    override fun invoke() {
        // apply makes the fragment's Context the receiver, so this below is that Context, and the
        // null-safe call skips every branch when it is missing.
        fragment.context?.apply {
            when (settingFunction) {
                SettingFunction.RATE -> {
                    // No activity is started for this row; only the fragment's dialogState
                    // changes.
                    EventTracker.clearKey(null, "event_rate_me_click")
                    fragment.dialogState.value = true
                }
                SettingFunction.ABOUT_ME -> {
                    this.startActivity(Intent(this, AboutMeActivity::class.java))
                }
                SettingFunction.GUIDE -> {
                    EventTracker.clearKey(null, "event_tutorial_click")
                    val intent = Intent(this, ShareTutorialActivity::class.java)
                    intent.putExtra("_extra_route_page", 0)
                    this.startActivity(intent)
                }
                SettingFunction.LANGUAGE -> {
                    // Unlike the other tracked rows, the screen is started before the event call.
                    LanguageGuideActivity.start(this, true)
                    EventTracker.clearKey(null, "event_choose_language_click")
                }
                SettingFunction.PRIVACY_POLICY -> {
                    EventTracker.clearKey(null, "event_privacy_policy_click")
                    // Title and URL are resolved from the fragment's resources at click time, so
                    // they follow the current configuration.
                    val url = fragment.resources.getString(R.string.privacy_policy_url)
                    val title = fragment.resources.getString(R.string.privacy_policy_title)
                    val intent = Intent(this, WebActivity::class.java)
                        .putExtra("extra_title", title)
                        .putExtra("extra_url", url)
                    this.startActivity(intent)
                }
                SettingFunction.NOTIFICATION_TOOLBAR -> {
                    val intent = Intent(this, NotificationToolbarActivity::class.java)
                    // With CLEAR_TOP, if NotificationToolbarActivity is already in the task, the
                    // activities above it are finished instead of a copy being stacked on top.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this.startActivity(intent)
                }

                SettingFunction.EU_DATA_PREFERENCES -> {
                    // Uses the hosting activity rather than the context both to get the
                    // ConsentManager and to show the EU consent information.
                    val consentManager = ConsentManager.getInstance(fragment.activity)
                    consentManager.showEUConsentInformation(fragment.activity)
                }
            }
        }
    }
}
