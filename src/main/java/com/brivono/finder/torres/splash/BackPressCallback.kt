package com.brivono.finder.torres.splash

import androidx.activity.OnBackPressedCallback

/**
Custom back press handler for the splash activity that prevents back navigation.
This callback overrides the default back button behavior to do nothing,
effectively disabling back navigation during the splash screen.

@param enabled Initial enabled state of the callback */
class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled){
	/** Override that handles the back press event by doing nothing.*/
	override fun handleOnBackPressed()= Unit
}
