package com.brivono.finder.torres.simplify

import adcore.AdController
import adcore.AdLoadListener
import com.zenralix.uniads.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdContinuationListener(
    private val continuation: Continuation<a_2<AdController>?>
) : AdLoadListener<AdController> {

    override fun onLoaded(ad: a_2<AdController>?) {
        continuation.resume(ad)
    }

    /**
     * Failure resumes with null, so null means no ad; a continuation can be resumed only once.
     */
    override fun onFailed() {
        continuation.resume(null)
    }
}
