/*
 * Handles a banner load result for NewsDetailActivity by mounting the ad's fragment into the given
 * container. The callback reports true only after a fragment is committed; a dead activity or a
 * load failure reports false.
 */
package app.ui.util

import android.widget.FrameLayout
import com.zenralix.uniads.AdInstance
import com.zenralix.uniads.AdLoadListener
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.AdsHolder
import com.brivono.finder.torres.news.detail.NewsDetailActivity

class BannerAdCallback(val callback: (Boolean) -> Unit, val activity: NewsDetailActivity, val container: FrameLayout, val placementId: String, val fragmentActivity: NewsDetailActivity) : AdLoadListener<AdInstance> {
    override fun onLoaded(holder: AdsHolder<AdInstance>?) {
        // When the activity is gone, the holder is released instead of attaching to a destroyed
        // screen.
        if (!SystemInfo.isActivityAlive(activity)) {
            holder?.release(); callback(false); return
        }
        container.showView()
        holder?.get()?.setAdUnitId2(placementId)
        // If the holder, its instance or its fragment is null, the callback is never invoked and
        // the container stays visible.
        holder?.get()?.let { instance ->
            instance.getFragment()?.let { fragment ->
                val tag = "banner_fragment_tag"
                // Replace any previously shown banner within the same transaction
                val existing = fragmentActivity.supportFragmentManager.findFragmentByTag(tag)
                val transaction = fragmentActivity.supportFragmentManager.beginTransaction()
                if (existing != null) {
                    transaction.remove(existing)
                }
                // commitAllowingStateLoss lets the commit go through after state is saved, where a
                // plain commit would throw.
                transaction.add(container.id, fragment, tag).show(fragment).commitAllowingStateLoss()
                callback(true)
            }
        }
    }

    override fun onFailed() { callback(false) }
}
