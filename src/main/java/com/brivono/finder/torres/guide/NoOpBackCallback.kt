/*
 * Back-press callback that, while enabled, swallows presses instead of navigating back.
 */
package com.brivono.finder.torres.guide

import androidx.activity.OnBackPressedCallback

internal class NoOpBackCallback(isEnabled: Boolean) :
    OnBackPressedCallback(isEnabled) {
    override fun handleOnBackPressed() {
        // Consumes back presses without navigating.
    }
}
