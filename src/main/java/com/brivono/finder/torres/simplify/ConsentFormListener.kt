/*
 * Resumes a suspended coroutine with whether the activity's consent manager allows ads once the
 * consent form reports back. Both error arguments are ignored, so the answer comes only from
 * canShowAds.
 */
package com.brivono.finder.torres.simplify

import com.google.android.ump.FormError
import app.consent.ConsentManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ConsentFormListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val activity: CommSimplifyFunActivity
) : ConsentManager.ResultListener {

    override fun onResult(
        err: FormError?,
        errStr: String?
    ) {
        val manager = activity.consentManager
        continuation.resume(manager.canShowAds())
    }
}
