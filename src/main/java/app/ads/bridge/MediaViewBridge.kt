/*
 * Adapts a single untyped target to two ad SDKs. The splash setters cast target to MBSplashHandler
 * and, when it is non-null, pass on the SplashListener for load or show events. As a Facebook
 * MediaViewListener, only video completion is acted on, forwarded to the FacebookNativeAd's
 * mediation callback; all other media events are ignored.
 */
package app.ads.bridge

import app.ads.facebook.FacebookNativeAd
import app.ads.splash.SplashListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.mbridge.msdk.out.MBSplashHandler

class MediaViewBridge : MediaViewListener {
    var target: Any? = null

    fun setLoadListener(listener: SplashListener?) {
        var handler: MBSplashHandler?
        if ((this.target as MBSplashHandler?).also { handler = it } != null) {
            handler!!.setSplashLoadListener(listener)
        }
    }

    fun setShowListener(listener: SplashListener?) {
        var handler: MBSplashHandler?
        if ((this.target as MBSplashHandler?).also { handler = it } != null) {
            handler!!.setSplashShowListener(listener)
        }
    }

    override fun onComplete(view: MediaView?) {
        // This non-null cast requires target to be a FacebookNativeAd when playback completes;
        // null or another type throws.
        val callback: MediationNativeAdCallback? = (this.target as FacebookNativeAd).nativeAdCallback
        if (callback != null) {
            callback.onVideoComplete()
        }
    }

    override fun onEnterFullscreen(view: MediaView?) {
    }

    override fun onExitFullscreen(view: MediaView?) {
    }

    override fun onFullscreenBackground(view: MediaView?) {
    }

    override fun onFullscreenForeground(view: MediaView?) {
    }

    override fun onPause(view: MediaView?) {
    }

    override fun onPlay(view: MediaView?) {
    }

    override fun onVolumeChange(view: MediaView?, volume: Float) {
    }
}
