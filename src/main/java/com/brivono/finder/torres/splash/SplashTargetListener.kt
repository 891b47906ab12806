package com.brivono.finder.torres.splash

import android.animation.ValueAnimator
import anim.AnimationTarget

// Kind 0 drives the splash progress; any other kind fades the target's view.
class SplashTargetListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The target's type must match kind: SplashViewModel for 0, AnimationTarget otherwise.
            // A mismatch makes the cast throw on the first frame.
            0 -> (target as SplashViewModel).progress.floatValue = animation.animatedValue as Float
            else -> (target as AnimationTarget).view.alpha = animation.animatedValue as Float
        }
    }
}
