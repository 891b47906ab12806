/*
 * Runs one of two actions chosen by the constructor value: 0 posts a requestLayout on a
 * FrameLayout argument, and any other value links a ConstrainScope's top to its parent's top.
 */
package com.brivono.finder.torres.ads.compose

import android.widget.FrameLayout
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(private val fipsOk: Int) : Function1<Any?, Any> {
    override fun invoke(fipsOk: Any?): Any {
        // this.fipsOk is the constructor mode; the bare name is the invoke argument that shadows
        // it.
        when (this.fipsOk) {
            0 -> (fipsOk as FrameLayout).let { view -> view.post { view.requestLayout() } }
            else -> (fipsOk as ConstrainScope).let { scope -> scope.top.linkTo(anchor = scope.parent.top) }
        }
        return Unit
    }
}
