package anim

import android.view.View

/**
 * The view an animator update changes (scale or alpha), as SplashScaleListener and
 * SplashTargetListener read it for their non-progress kinds.
 */
open class AnimationTarget(val view: View)
