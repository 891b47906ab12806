/*
 * A zero-argument action whose behaviour is picked by kind. Kind 0 leaves the tip screen for the
 * main track list. Any other kind casts target to h_2 and returns a list of four call results.
 */
package com.brivono.finder.torres.process

import app.analytics.EventTracker
import app.util2.PreferenceStore
import com.brivono.finder.torres.main.MainTrackListActivity
import kotlin.reflect.jvm.internal.impl.builtins.h_2
import kotlin.reflect.jvm.internal.impl.builtins.j

class TipAction(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // target must be a BindSecureCodeTipActivity, or the cast throws ClassCastException.
            // finish comes last, after the activity has served as the context for starting the
            // main list.
            0 -> {
                val activity = (target as BindSecureCodeTipActivity)
                EventTracker.clearKey(null, "event_guide_skip_to_home_click")
                MainTrackListActivity.Starter.start(activity)
                PreferenceStore.putInt2(5, "NewUserProcessNode")
                activity.finish()
            }
            else -> {
                (target as h_2).let { builtIns ->
                    listOf(
                        builtIns.k().d0(j.k_3),
                        builtIns.k().d0(j.m),
                        builtIns.k().d0(j.n),
                        builtIns.k().d0(j.l)
                    )
                }
            }
        }
    }
}
