package com.brivono.finder.torres.splash

import com.brivono.finder.torres.splash.SplashViewModel.Event

/**
 * Handles splash screen events.
 *
 * For each [Event] it loads the matching pair of strings and passes them to
 * [SplashActivity.openWebPage].
 */
class SplashDialogHandler(val activity: SplashActivity) : (Event) -> Unit {
    override fun invoke(event: Event) {
        when (event) {
            Event.Dismissed -> {
                // Title and URL are read through the activity at call time, so they follow its
                // current locale and configuration.
                val title = activity.getString(2131952263)
                val url = activity.getString(2131952262)
                activity.openWebPage(url, title)
            }

            Event.Confirmed -> {
                val title = activity.getString(2131952357)
                val url = activity.getString(2131952356)
                activity.openWebPage(url, title)
            }
        }
    }
}
