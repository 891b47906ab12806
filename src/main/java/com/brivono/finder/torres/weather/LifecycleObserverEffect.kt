/*
 * DisposableEffect body: it adds a new WeatherScaffoldObserver to the owner's lifecycle and
 * returns a result that removes that same observer.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(val lifecycleOwner: LifecycleOwner, val weatherState: WeatherViewModel, val context: Context) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(receiver: DisposableEffectScope): DisposableEffectResult {
        val observer = WeatherScaffoldObserver(weatherState, context)
        // addObserver replays events up to the current state, so the new observer catches up at
        // once.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
