package com.brivono.finder.torres.splash

import androidx.compose.runtime.Composer

/**
Implementation of the content lambda for the splash screen composable.
This class provides the composable content for displaying the splash screen.

@param activity Reference to the splash activity */
class SplashContentLambda(val activity: SplashActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The lazy value must be a SplashPage, or this cast throws during composition.
            with((activity.sharedLazy.value as SplashPage)){
                ContentWidget(null, composer, 0)
            }
        }
    }
}
