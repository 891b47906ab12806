/*
 * Copies each frame's animated Float into the view model's progress, as SplashScaleListener does
 * with kind 0.
 */
package com.brivono.finder.torres.splash

import android.animation.ValueAnimator

class SplashViewModelFloatListener(
    private val viewModel: SplashViewModel
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewModel.progress.floatValue = animation.animatedValue as Float
    }
}
