package com.google.common.collect

import android.os.SystemClock

/**
 * Click throttle: [b] lets a click through unless the previous one it let through was less than
 * [INTERVAL_MS] ago, so a double tap opens a page or leaves a screen once.
 */
object f3_2 {
    private const val INTERVAL_MS = 500L

    private var lastClick = 0L

    @JvmStatic
    fun b(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < INTERVAL_MS) return false
        lastClick = now
        return true
    }
}
