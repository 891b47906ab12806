/*
 * Awaits the page's ad from AdLoader2 and hands it, or any exception, to the callbacks of the
 * state object currently in result.
 */
@file:JvmMultifileClass
@file:JvmName("ExpressFragmentViews")

package com.brivono.finder.torres.ads.compose

import app.ads2.AdLoader2
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadExpressFragmentAds(adsPageName: String, context: Context, result: MutableState<AdLoadState>) {
    val deferred = AdLoader2.loadAd(context as Activity, adsPageName)
    try {
        val ad = deferred.await()
        // A null ad throws here and reaches onError the same way a load failure does.
        result.value.onSuccess(ad!!)
    } catch (t: Exception) {
        result.value.onError(t)
    }
}
