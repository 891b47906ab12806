package com.brivono.finder.torres.splash

import android.animation.Animator

/**
 * Utility function to properly cancel an animator by removing all listeners and canceling it.
 * 
 * @param animator The animator to cancel
 */
fun cancelAnimator(animator: Animator): Unit {
    // Listeners are removed first so cancel fires no cancel or end callbacks.
    animator.removeAllListeners()
    animator.cancel()
}
