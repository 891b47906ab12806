/*
 * Handles two click actions chosen by kind. Kind 0 confirms the entered location name on an
 * AlertAreaModel, and any other kind opens the detail screen for a news item through a
 * NewsListFragment's launcher.
 */
package com.brivono.finder.torres.alert

import analytics.EventLogger
import android.content.Context
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.global.localnews.db.News
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity

internal class AlertClickAction(
    private val kind: Int,
    private val context: Context,
    private val owner: Any,
    private val extra: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val isEnabled = (extra as State<Boolean>).value
                // When the state is false the click does nothing: no events are logged and no
                // action is sent.
                if (isEnabled) {
                    EventLogger.get(context).log("event_edit_location_entername_click")
                    EventLogger.get(context).log("event_edit_location_entername_page_show")
                    AlertAreaModel
                        .AlertAction
                        .ConfirmAction.let {
                            (owner as AlertAreaModel).sendAction(it)
                        }
                }
            }

            else -> {
                // context must be a FragmentActivity here or the cast throws. The launch is
                // skipped whenever SystemInfo.isActivityAlive returns false, and the News in extra
                // is passed with the source tag for_you_news.
                if (SystemInfo.isActivityAlive(context as FragmentActivity)) {
                    val newsFragment = (owner as NewsListFragment)
                    newsFragment.activityLauncher
                        .launch(
                            NewsDetailActivity
                                .createIntent(
                                    newsFragment.requireContext(),
                                    extra as News,
                                    "",
                                    "for_you_news",
                                    null
                                )
                        )
                }
            }
        }
        return Unit
    }
}
