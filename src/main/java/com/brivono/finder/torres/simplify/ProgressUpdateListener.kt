/*
 * Copies each animation frame's value into the activity's progress state, so anything reading that
 * state sees the animator's current position.
 */
package com.brivono.finder.torres.simplify

import android.animation.ValueAnimator

class ProgressUpdateListener(private val activity: CommSimplifyFunActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Float values.
        val value = animation.animatedValue as Float
        activity.progress.floatValue = value
    }
}
