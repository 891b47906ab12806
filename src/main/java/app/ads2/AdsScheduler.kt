package app.ads2

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.dispatch.ReleaseRunnable

/**
 * Listens to the ad policy ("config" in page_uniads): a new policy stops and drops the manager's
 * page loaders on the main thread, so the next request builds them from the new pages.
 */
class AdsScheduler(private val adManager: AdManager) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Handler(Looper.getMainLooper()).post(ReleaseRunnable(adManager, 12))
    }
}
