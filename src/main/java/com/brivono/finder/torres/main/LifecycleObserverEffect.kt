package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val activity: MainTrackListActivity,
    private val context: Context,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each run adds a new MainLifecycleObserver; the returned result holds both owner and observer
     * for disposal.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = MainTrackListActivity.MainLifecycleObserver(activity, context)
        this.owner.lifecycle.addObserver(observer)
        return MainTrackListActivity.ObserverDisposable(this.owner, observer)
    }
}
