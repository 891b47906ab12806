package app.ads2

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

/**
 * Listens to the ad policy ("config" in page_uniads): a new policy stops and drops the manager's
 * page loaders on the main thread, so the next request builds them from the new pages.
 */
class AdsScheduler(private val adManager: AdManager) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Handler(Looper.getMainLooper()).post {
            // Holding the AdManager lock keeps stop-and-clear as one step for other code locking the
            // same object. Loaders are stopped before their references are nulled.
            synchronized(adManager) {
                adManager.stopAllLoaders()
                adManager.splashLoader = null
                adManager.standaloneLoader = null
                adManager.nativeExpressLoader = null
                adManager.bannerLoader = null
            }
        }
    }
}
