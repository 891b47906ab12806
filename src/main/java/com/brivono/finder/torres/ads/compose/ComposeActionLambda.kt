/*
 * Runs one of several no-argument screen actions, selected by kind, casting target per kind. The
 * actions cover checking for an ad result, resetting country search, leaving the intro guide,
 * exiting the track list, opening add-friend from a map action, and closing the ad loading page.
 * Kind 0 returns a Boolean; every other kind returns Unit.
 */
package com.brivono.finder.torres.ads.compose

import app.analytics.EventTracker
import android.content.Intent
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.guide.IntroduceGuideActivity
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.map.MainMapViewModel
import com.brivono.finder.torres.process.NewUserRouter
import com.brivono.finder.torres.simplify.AdLoadingActivity

class ComposeActionLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // True for any stored result, even a dismissed one whose view is null.
            0 -> (target as AdLoadStateHolder).value != null
            1 -> {
                val viewModel = target as SelectCountryCodeViewModel
                // Resets search to its idle form: an empty query, the idle search state and no
                // results.
                viewModel.searchQuery.value = ""
                viewModel.searchState.value = SelectCountryCodeViewModel.SearchState.SEARCH_IDE
                viewModel.searchResults.clear()
                Unit
            }
            2 -> {
                val activity = target as IntroduceGuideActivity
                // Routing happens before finish, so the next screen is started while this activity
                // is still alive.
                NewUserRouter.route(activity, null)
                activity.finish()
                Unit
            }
            3 -> {
                // Calls the tracker with the exit-click key before the list activity finishes.
                EventTracker.clearKey(null, "event_exit_the_app_click")
                (target as MainTrackListActivity).finish()
                Unit
            }
            4 -> {
                val action = target as MainMapViewModel.MapAction.AddFriendAction
                val activity2 = action.cxt
                val intent = Intent(activity2, AddFriendActivity::class.java)
                intent.putExtra("key_extra_guide", false)
                activity2.startActivity(intent)
                Unit
            }
            else -> {
                val activity3 = target as AdLoadingActivity
                // A page opened from a recall returns home, not out of the app.
                if (activity3.intent.getBooleanExtra("is_go_home", false)) {
                    MainTrackListActivity.Starter.start(activity3)
                }
                // Finish is posted to the decor view, so it runs on a later main-thread pass,
                // after this call returns and after any home start above.
                activity3.window.decorView.post { activity3.finish() }
                Unit
            }
        }
    }
}
