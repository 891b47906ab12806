/*
 * A Handler callback that sends each message to one of two targets, chosen by a. When a is 0, the
 * result comes from p_2.a. Otherwise, what 1 or 2 animates the primary or secondary track with
 * arg1, and any other what value is ignored.
 */
package com.applovin.exoplayer2.l

import android.os.Handler
import android.os.Message

import com.brivono.finder.torres.locus.MapLocusViewModel

class b0_2(@JvmField val b: Any, @JvmField val a: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // a selects which handler target this callback serves
        when (a) {
            0 -> return p_2.a(b as p_2, msg)
            else -> {
                val what = msg.what
                val mapLocusViewModel = b as MapLocusViewModel
                if (1 == what) {
                    mapLocusViewModel.animateTrack(msg.arg1)
                } else if (2 == what) {
                    mapLocusViewModel.animateSecondaryTrack(msg.arg1)
                }
            }
        }
        // Returning false leaves the message unconsumed, so Handler.handleMessage still runs after
        // this callback.
        return false
    }


}
