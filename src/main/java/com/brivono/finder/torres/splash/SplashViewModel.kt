/*
 * Holds splash screen state: the ad UI state, a progress value in Compose state, and at most one
 * running progress animator. animateProgress replaces any earlier animator, animates progress up
 * to 100 through SplashScaleListener with kind 0, and calls onFinish when the animation ends.
 * onCleared pauses the shared animator set and releases the progress animator.
 */
package com.brivono.finder.torres.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivono.finder.torres.ProviderFactory
import com.brivono.finder.torres.ads.compose.AdLoadState
import com.brivono.finder.torres.ads.compose.AdUiState

class SplashViewModel : ViewModel() {
    val adState: MutableState<AdUiState> = mutableStateOf(AdLoadState())

    val progress: MutableFloatState = mutableFloatStateOf(0f)
    val animatorSetLazy: Lazy<AnimatorSet> = lazy { ProviderFactory(5).invoke() as AnimatorSet }
    private var runningAnimator: ValueAnimator? = null

    val events = MutableLiveData<Event>()

    fun animateProgress(animDuration: Long, onFinish: () -> Unit) {
        releaseAnimator()
        // A zero duration skips the animation and calls onFinish at once, leaving progress
        // unchanged.
        if (animDuration == 0L) {
            onFinish()
            return
        }

        cancelAnimator(animatorSetLazy.value)
        // Starts from the current progress, so a value of 40 animates from 40 to 100 over
        // animDuration.
        val animator = ValueAnimator.ofFloat(progress.floatValue, 100f).apply {
            duration = animDuration
        }
        cancelAnimator(animator)
        animator.addUpdateListener(SplashScaleListener(this, 0))
        animator.addListener(SplashAnimationEndListener(onFinish))
        runningAnimator = animator
        animator.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Reading value creates the set here if it was never used before.
        animatorSetLazy.value.pause()
        releaseAnimator()
    }

    private fun releaseAnimator() {
        val current = runningAnimator ?: return
        runningAnimator = null
        // Listeners are removed before cancel because cancel reports an animation end, which would
        // otherwise run the old onFinish.
        current.removeAllListeners()
        current.removeAllUpdateListeners()
        current.cancel()
    }

    sealed class Event {
        object Dismissed : Event()
        object Confirmed : Event()
    }

    private class SplashAnimationEndListener(
        private val onEnd: () -> Unit,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd()
        }
    }
}
