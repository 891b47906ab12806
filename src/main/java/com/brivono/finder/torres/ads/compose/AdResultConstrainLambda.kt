/*
 * One function object serves two callbacks, chosen by kind. Kind 0 takes an ads holder and
 * completes the target deferred with its ad result. Any other kind places a composable below the
 * target reference and stretches it down to the parent's bottom.
 */
package com.brivono.finder.torres.ads.compose

import com.zenralix.uniads.AdLoadResult
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.zenralix.uniads.AdsHolder
import kotlinx.coroutines.CompletableDeferred

class AdResultConstrainLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = param as AdsHolder<*>?
                val result = holder?.get() as AdLoadResult?
                (target as CompletableDeferred<AdLoadResult?>).complete(result)
                Unit
            }
            else -> {
                val scope = param as ConstrainScope
                scope.top.linkTo((target as ConstrainedLayoutReference).bottom)
                scope.bottom.linkTo(scope.parent.bottom)
                // With both vertical links set, fillToConstraints makes the height span exactly
                // the gap between them.
                scope.height = Dimension.fillToConstraints
                Unit
            }
        }
    }
}
