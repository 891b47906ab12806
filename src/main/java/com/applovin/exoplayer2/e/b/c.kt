/*
 * Adapts the single captured object a to three callbacks. Time conversion delegates to p_2.an.
 * Task failures are dropped. A privacy-options check result is logged and pushed into
 * SettingFragment's umpState. Each method casts a to its own type, so a mismatch throws
 * ClassCastException.
 */
package com.applovin.exoplayer2.e.b

import app.analytics.EventTracker
import com.applovin.exoplayer2.e.p_2
import com.google.android.gms.tasks.OnFailureListener
import com.brivono.finder.torres.setting.SettingFragment

class c(outerPlayer: Any) : com.applovin.exoplayer2.e.a_2.d_2, OnFailureListener {
    // Target object; its type depends on which callback this instance serves
    @JvmField
    val a: Any

    init {
        this.a = outerPlayer
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (a as p_2).an(timeUs)
    }

    override fun onFailure(exception: Exception) {
        // The string is built and discarded, so a failure has no effect.
        exception.toString()
    }

    fun a(isPrivacyOption : Boolean) {
        EventTracker.putValue(null, "event_setting_ump_check_result", "isPrivacyOptionsRequired", isPrivacyOption)
        (a as SettingFragment).umpState.value = isPrivacyOption
    }
}
