/*
 * Handles a tap on the guide's add-friend entry. It logs a click event and closes the guide
 * through the shared state. It then hands the fragment and a page name to the view model, together
 * with a lambda that starts AddFriendActivity with the guide extra set.
 */
package com.brivono.finder.torres.main

import analytics.EventLogger
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.simplify.prefixPageName

class AddFriendClickAction(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val fragment: TrackListFragment,
) : () -> Unit {
    override fun invoke() {
        EventLogger.logEvent(null, "event_guide_page_add_friend_click")
        state.value = false
        val activity: FragmentActivity? = fragment.activity
        // Without an attached activity nothing opens, but the event is still logged and the guide
        // still closes.
        if (activity != null) {
            // The page name, prefixed by where the activity was opened from, is passed on.
            val pageStyle = activity.prefixPageName("home_add_new_friend_page_standalone")
            viewModel.openPageIfAllowed(fragment, pageStyle) {
                context.startActivity(Intent(context, AddFriendActivity::class.java).putExtra("key_extra_guide", true))
            }
        }
    }
}
