package com.brivono.finder.torres.splash

import androidx.compose.runtime.Composable

/**
Implementation of the content lambda for the splash screen composable.
This class provides the composable content for displaying the splash screen.

@param activity Reference to the splash activity */
class SplashContentLambda(val activity: SplashActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The lazy value must be a SplashPage, or this cast throws during composition.
        with((activity.sharedLazy.value as SplashPage)){
            ContentWidget()
        }
    }
}
