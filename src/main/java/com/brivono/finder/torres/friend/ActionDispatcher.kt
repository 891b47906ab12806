/*
 * Zero-argument callback whose trackId decides both the type visibleState must have and the action
 * taken. Id 0 opens the QR scanner through the activity's result launcher, and 1 starts the
 * distance map. Id 2 toggles the QR hint, while 3 and every other id set a boolean state to false.
 * A visibleState that does not match its id makes the cast throw ClassCastException.
 */
package com.brivono.finder.torres.friend

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.distance.MapDistanceActivity
import com.brivono.finder.torres.share.QrViewModel
import com.brivono.finder.torres.subway.SubwayMapActivity

internal class ActionDispatcher(
    private val visibleState: Any?,
    private val trackId: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (trackId) {
            0 -> {
                val activity = visibleState as AddFriendActivity
                // Nothing is launched while resultLauncher is null, because the call is skipped.
                activity.resultLauncher?.launch(Intent(activity, ScanQRCodeActivity::class.java))
            }

            1 -> {
                (visibleState as Context).startActivity(Intent(visibleState, MapDistanceActivity::class.java))
            }

            2 -> {
                (visibleState as QrViewModel).toggleHint()
            }

            3 -> {
                (visibleState as SubwayMapActivity).visibleState.value = false
            }

            else -> {
                (visibleState as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
