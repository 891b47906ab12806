/*
 * A no-argument callback whose behaviour is fixed at construction by kind.
 */
package com.brivono.finder.torres.map

import android.content.Intent
import androidx.activity.ComponentActivity
import app.analytics.EventTracker
import com.brivono.finder.torres.friend.AddFriendActivity

/** Goes back for kind 0, otherwise opens the add-friend screen in guide mode. */
class BackOrGuideAddFriendAction(val host: ComponentActivity, val kind:Int) : () -> Unit {
    override fun invoke() {
        when(kind){
            // Only kind 0 goes back; every other value, negatives included, falls to the guide
            // branch.
            0 -> host.onBackPressed()
            else-> {
                // The event call runs before the screen starts, and only on this branch.
                EventTracker.clearKey(null, "event_guide_add_friend_click")
                host.startActivity(Intent(host, AddFriendActivity::class.java)
                    .apply { putExtra("key_extra_guide", true) },
                )
            }
        }

    }
}
