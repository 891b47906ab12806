/*
 * Starts an ad request for a page and reports the outcome through a CompletableDeferred that the
 * caller awaits. loadAd checks isAdAllowed against the stored ad-control preferences. It then
 * passes the request to the banner loader with an AdLoadCallbackImpl, which completes the
 * deferred. setAdInterval clears a page's stored interval entry.
 */
package app.ads2

import com.zenralix.uniads.AdInstance
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsQueue
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ads.compose.BlackListException
import prefs.AppPreferences
import kotlinx.coroutines.CompletableDeferred

object AdLoader2 {

    fun loadAd(activity: Activity, adsPageName: String): CompletableDeferred<AdInstance?> {
        val deferred = CompletableDeferred<AdInstance?>()

        if (!isAdAllowed(adsPageName)) {
            // Awaiting the result rethrows BlackListException, so callers must tell a blocked page
            // apart from a plain null.
            deferred.completeExceptionally(BlackListException())
            return deferred
        }

        if (!SystemInfo.isActivityAlive(activity)) deferred.complete(null)
        else {
            val adsControl = AdManager.getInstance().getBannerLoader()
            if (adsControl != null) {
                val adsQueue = adsControl
                // The activity is assigned before requestAd, replacing whatever activity an
                // earlier request left on the shared loader.
                adsQueue.activity = activity
                adsQueue.requestAd(AdLoadCallbackImpl(deferred, activity, adsPageName))
            } else {
                deferred.complete(null)
            }
        }

        return deferred
    }

    /**
     * Ads are allowed for a non-empty page name unless they are disabled, the page is
     * listed under "key_ads", or the page's "_interval" entry exists and has not expired.
     */
    fun isAdAllowed(adsPageName: String?): Boolean {
        val preferences =
            AppPreferences.of(App.AppHelper.getInstance()).forPage("page_ads_control")

        // A null or empty page name is never allowed, whatever else is stored.
        if (TextUtils.isEmpty(adsPageName) || preferences.getBoolean("key_disable", false)) return false

        val strings = preferences.getStringArray("key_ads", emptyArray())!!
        if (adsPageName in strings) return false

        // The key is the page name plus "_interval", e.g. "home_page_standalone_interval".
        val item = preferences.getItem(adsPageName + "_interval")

        return item == null || item.isExpired
    }

    fun setAdInterval(context: Context, adsPageName: String?) {
        val preferences = AppPreferences.of(context).forPage("page_ads_control")
        val editor = preferences.edit()
        // Removing the entry makes isAdAllowed's item null, so the page passes that check again. A
        // null page name yields the key "null_interval".
        editor.remove(adsPageName + "_interval")
        editor.apply()
    }
}
