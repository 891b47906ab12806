/*
 * Adapts one animator update callback to two targets chosen by kind, reading each frame's animated
 * value as a Float.
 */
package com.brivono.finder.torres.splash

import android.animation.ValueAnimator
import anim.AnimationTarget

// Kind 0 drives the splash progress; any other kind scales the target's view.
class SplashScaleListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as SplashViewModel).progress.floatValue = animation.animatedValue as Float
            else -> {
                // Both axes get the same value, so 0.5 halves the view's size uniformly.
                val value = animation.animatedValue as Float
                val view = (target as AnimationTarget).view
                view.scaleX = value
                view.scaleY = value
            }
        }
    }
}
