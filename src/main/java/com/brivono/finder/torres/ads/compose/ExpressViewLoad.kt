/*
 * Loads a native express ad for a page unless AdLoader2 disallows ads there, then stores it in the
 * holder currently in result, unless that holder was already dismissed. Any failure, including the
 * disallowed case, goes to the holder's reportError.
 */
@file:JvmMultifileClass
@file:JvmName("ExpressViewKt")

package com.brivono.finder.torres.ads.compose

import com.zenralix.uniads.AdLoadResult
import app.ads2.AdLoader2
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.ads.NativeStyle
import kotlinx.coroutines.CompletableDeferred

suspend fun loadExpressAds(adsPageName: String, context: Context, nativeStyle: NativeStyle, result: MutableState<AdLoadStateHolder>) {
    context as Activity
    val deferred = CompletableDeferred<AdLoadResult?>()
    val isAdAllowed = AdLoader2.isAdAllowed(adsPageName)
    if (!isAdAllowed) {
        // A disallowed page fails through the same await path, so reportError receives a
        // BlackListException.
        deferred.completeExceptionally(BlackListException())
    } else {
        AdManager.getInstance().loadNativeExpressAd(context, adsPageName,
            nativeStyle,
            {
                deferred.complete(it?.get())
            }
        )
    }
    try {
        val ad = deferred.await()
        result.value.also { holder ->
            synchronized(holder) {
                if (holder.isDismissed.value) {
                    // This returns from the whole function, so a dismissed holder never receives
                    // the ad.
                    return
                }

                holder.adState.value = ad
                holder.hasFailed.value = true
            }
        }
    } catch (t: Exception) {
        result.value.reportError(t)
    }
}
