/*
 * Disposal half of LifecycleObserverEffect: it removes the same observer that the effect added
 * from the same owner's lifecycle.
 */
package com.brivono.finder.torres.weather

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(val owner: LifecycleOwner, val observer: WeatherScaffoldObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
