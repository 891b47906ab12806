package com.google.common.collect

import android.os.SystemClock

/**
 * The app's repeat-tap guard, kept under the name its callers use (close and back actions of the
 * news pages and the news list): true when at least 500 ms have passed since the last call it let
 * through.
 */
object f3_2 {
    private var lastPassed = 0L

    @JvmStatic
    fun b(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPassed != 0L && now - lastPassed < 500) return false
        lastPassed = now
        return true
    }
}
