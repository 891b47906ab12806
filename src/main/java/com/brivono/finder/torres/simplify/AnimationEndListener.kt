/*
 * Adapts a plain callback to an Animator listener, running it whenever the animation ends,
 * including an end caused by cancel.
 */
package com.brivono.finder.torres.simplify

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd()
    }
}
