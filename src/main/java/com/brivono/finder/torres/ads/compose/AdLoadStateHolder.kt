/*
 * Holds an ad load result and a failure flag in Compose state, and derives status flags from the
 * two. Composables that read any flag recompose when either one changes. "Loading" means there is
 * no result and no failure. A result whose view is null counts as dismissed.
 */
package com.brivono.finder.torres.ads.compose

import com.zenralix.uniads.AdLoadResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Observable holder of a loaded ad result and of the error reported while loading it.
 */
@Stable
class AdLoadStateHolder : State<AdLoadResult?> {
    val adState = mutableStateOf<AdLoadResult?>(null)
    @JvmField val errorState = mutableStateOf<Exception?>(null)
    val hasFailed = mutableStateOf(false)

    val isLoadedState = derivedStateOf { adState.value?.view != null }
    val isDismissed = derivedStateOf {
        adState.value != null && adState.value?.view == null
    }
    /**
     * If a failure is reported after a view has loaded, isReady turns false but isFailed stays
     * false, because isFailed also needs the view to be null.
     */
    val isReady = derivedStateOf { adState.value?.view != null && !hasFailed.value }
    val hasAd = derivedStateOf { value != null }
    val isLoading = derivedStateOf { adState.value == null && !hasFailed.value }
    val isFailed = derivedStateOf { hasFailed.value && adState.value?.view == null }

    @Synchronized
    fun reportError(exception: Exception?) {
        // Once a result is dismissed, later errors are ignored. An error reported before any
        // result still sets the failure flag.
        if (isDismissed.value) return
        errorState.value = exception
        hasFailed.value = true
    }

    override val value: AdLoadResult?
        get() = adState.value
}
