/*
 * Turns the callback-based ad loader into a suspending call by resuming a coroutine with the
 * loaded holder, or with null on failure.
 */
package com.brivono.finder.torres.simplify

import com.zenralix.uniads.AdController
import com.zenralix.uniads.AdLoadListener
import com.zenralix.uniads.AdsHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdContinuationListener(
    private val continuation: Continuation<AdsHolder<AdController>?>
) : AdLoadListener<AdController> {

    override fun onLoaded(ad: AdsHolder<AdController>?) {
        continuation.resume(ad)
    }

    /**
     * A continuation may be resumed only once, so the loader must call exactly one of these
     * callbacks, one time.
     */
    override fun onFailed() {
        continuation.resume(null)
    }
}
