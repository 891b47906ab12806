/*
 * Bridges the ad loader's callback to a CompletableDeferred. onLoaded hands back the instance,
 * tagged with the page name, only while the activity is still alive, and a failure or a dead
 * activity completes the deferred with null.
 */
package app.ads2

import android.app.Activity
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.AdsHolder
import kotlinx.coroutines.CompletableDeferred
import com.zenralix.uniads.AdInstance
import com.zenralix.uniads.AdLoadListener

class AdLoadCallbackImpl(
    val deferred: CompletableDeferred<AdInstance?>,
    val activity: Activity,
    val adsPageName: String,
) : AdLoadListener<AdInstance> {

    override fun onLoaded(adsInstance: AdsHolder<AdInstance>?) {
        if (!SystemInfo.isActivityAlive(activity)) {
            // Released here because no caller will receive this instance.
            adsInstance?.release()
            deferred.complete(null)
        } else {
            val instance = adsInstance?.get()
            instance?.setAdUnitId2(adsPageName)
            deferred.complete(instance)
        }
    }

    override fun onFailed() {
        deferred.complete(null)
    }
}
