package com.brivono.finder.torres.splash

import com.zenralix.uniads.AdController
import com.zenralix.uniads.AdLoadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
Ad load listener used by the splash screen.

It uses a [Continuation] to resume suspended code execution when loading completes,
providing either the loaded ads holder or null if loading fails.
 * @property continuation The continuation to resume when loading completes
 */
class ConsentFormCallback(continuation: Continuation<com.zenralix.uniads.AdsHolder<AdController>?>) :
    AdLoadListener<AdController> {

    /**
     * Only one of these may fire, since a second resume throws; the caller sees a failed load as a
     * null holder.
     */
    override fun onLoaded(holder: com.zenralix.uniads.AdsHolder<AdController>?) = continuation.resume(holder)

    // Resume the coroutine when the ad has failed to load
    override fun onFailed() = continuation.resume(null)

    val continuation = continuation
}
