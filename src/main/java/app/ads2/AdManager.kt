package app.ads2

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import app.ads.AdBase
import app.consent.ConsentManager
import prefs.AppPreferences
import prefs.KeyValueStore
import com.zenralix.uniads.AdCallback
import com.zenralix.uniads.AdController
import com.zenralix.uniads.AdInstance
import com.zenralix.uniads.AdLoadListener
import com.zenralix.uniads.AdLoadResult
import com.zenralix.uniads.loader.WaterfallAdsQueue
import com.zenralix.uniads.AdLogLevel
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsExtensions
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.NativeStyle

class AdManager {
    private val preferences: KeyValueStore by lazy {
        AppPreferences.getInstance(App.AppHelper.getInstance()).getStore("page_uniads")
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    var splashLoader: WaterfallAdsQueue<*>? = null

    @JvmField
    var bannerLoader: WaterfallAdsQueue<*>? = null

    @JvmField
    var standaloneLoader: WaterfallAdsQueue<*>? = null

    @JvmField
    var nativeExpressLoader: WaterfallAdsQueue<*>? = null

    init {
        AppPreferences.getInstance(App.AppHelper.getInstance()).getStore("page_uniads").addListener("config", AdsScheduler(this))
    }

    /**
     * Shows a standalone ad for pageName, but never before key_min_show_delay milliseconds have
     * passed since this call. onFail runs at once when the checks fail or no loader exists.
     */
    fun showSplashAd(activity: Activity, pageName: String, onShow: (() -> Unit)?, onFail: () -> Unit) {

        val loader = getStandaloneLoader()
        if (AdLoader2.isAdAllowed(pageName) && SystemInfo.i(activity) && loader != null) {
            // The default is 1000 ms when the store has no value.
            val delay = preferences.getLong("key_min_show_delay", 1000)
            val startTime = System.currentTimeMillis()
            val pageLoader = loader
            pageLoader.activity = activity
            pageLoader.requestAd(DelayedShowListener(onFail, delay, startTime, pageName, activity, this, onShow));
        } else {
            onFail.invoke()
        }
    }

    // Starts preloading the splash ad while this app's process is in the foreground
    fun showSplashOnForeground() {
        if (ConsentManager.getInstance(App.AppHelper.getInstance()).canShowAds()) {
            val activityManager = App.AppHelper.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = App.AppHelper.getInstance().packageName
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses != null) {
                val inForeground = runningProcesses.any {
                    it.processName == packageName && it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
                // Nothing is loaded unless this package's process is at foreground importance. A
                // null process list also skips everything.
                if (!inForeground) return
                val loader = getSplashLoader()
                loader?.let {
                    // Once the splash load ends, whether loaded or failed, the preload settings
                    // are pushed to the standalone and native-express loaders.
                    val listener = object : AdLoadListener<AdController> {
                        override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdController>?) {
                            sendPreloadConfig(this@AdManager)
                        }

                        override fun onFailed() {
                            sendPreloadConfig(this@AdManager)
                        }
                    }
                    it.k.obtainMessage(6, listener).sendToTarget()
                }

                if (loader != null) {
                    loader.k.obtainMessage(2, preferences.getInt(preloadMaxKey("splash_standalone"), 0), preferences.getInt(preloadConcurrentKey("splash_standalone"), 1)).sendToTarget()
                }
            }

        }

    }

    /**
     * Both loaders are created here if they don't exist yet. Missing store values give max 0 and
     * concurrent 1.
     */
    private fun sendPreloadConfig(adManager: AdManager) {
        adManager.getStandaloneLoader()?.also {
            val max = adManager.preferences.getInt(preloadMaxKey("standalone"), 0)
            val concurrent = adManager.preferences.getInt(preloadConcurrentKey("standalone"), 1)
            it.k.obtainMessage(2, max, concurrent).sendToTarget()
        }
        adManager.getNativeExpressLoader()?.also {
            val max = adManager.preferences.getInt(preloadMaxKey("native_express"), 0)
            val concurrent = adManager.preferences.getInt(preloadConcurrentKey("native_express"), 1)
            it.k.obtainMessage(2, max, concurrent).sendToTarget()

        }
    }


    fun loadNativeExpressAd(activity: Activity, adUnitId: String, style: NativeStyle?, callback: (com.zenralix.uniads.AdsHolder<AdLoadResult>?) -> Unit) {
        if (AdLoader2.isAdAllowed(adUnitId) && SystemInfo.i(activity)) {
            val loader = getNativeExpressLoader()
            if (loader != null) {
                val pageLoader = loader
                pageLoader.activity = activity
                // The layout resolver message is queued before the load is requested.
                pageLoader.k.obtainMessage(1, Pair("admob_native_res", NativeLayoutResolver(style))).sendToTarget()
                pageLoader.requestAd(NativeExpressListener(callback, activity, adUnitId));
            } else {
                callback.invoke(null);
            }
        } else {
            callback.invoke(null);
        }
    }

    fun getSplashLoader(): WaterfallAdsQueue<AdController>? {
        // Checked again under the lock on this instance, so each loader is created at most once.
        // If uniAdsManager is null, the field stays null and the next call tries again.
        if (splashLoader == null) {
            synchronized(this) {
                if (splashLoader == null) {
                    splashLoader = AdLogLevel.uniAdsManager?.createPageLoader("splash_standalone", UniAds.AdsApiStyle.STANDALONE_ADS)
                }
            }
        }
        return splashLoader as WaterfallAdsQueue<AdController>?
    }
    fun getStandaloneLoader(): WaterfallAdsQueue<AdController>? {
        if (standaloneLoader == null) {
            synchronized(this) {
                if (standaloneLoader == null) {
                    standaloneLoader = AdLogLevel.uniAdsManager?.createPageLoader("standalone", UniAds.AdsApiStyle.STANDALONE_ADS)
                }
            }
        }
        return standaloneLoader as WaterfallAdsQueue<AdController>?
    }

    fun getNativeExpressLoader(): WaterfallAdsQueue<AdLoadResult>? {
        if (nativeExpressLoader == null) {
            synchronized(this) {
                if (nativeExpressLoader == null) {
                    nativeExpressLoader = AdLogLevel.uniAdsManager?.createPageLoader("native_express", UniAds.AdsApiStyle.EXPRESS_ADS)

                }
            }
        }
        return nativeExpressLoader as WaterfallAdsQueue<AdLoadResult>?
    }

    fun getBannerLoader(): WaterfallAdsQueue<AdInstance>? {
        if (bannerLoader == null) {
            synchronized(this) {
                if (bannerLoader == null) {
                    val loader = AdLogLevel.uniAdsManager?.createPageLoader("banner", UniAds.AdsApiStyle.EXPRESS_ADS)
                    // Only the banner loader sets this flag.
                    loader?.d = true
                    bannerLoader = loader
                }
            }
        }
        return bannerLoader as WaterfallAdsQueue<AdInstance>?
    }


    private class DelayedShowListener(
        private val fallback: (() -> Unit)?,
        private val minShowDelay: Long,
        private val startTime: Long,
        private val pageName: String,
        private val activity: Activity,
        private val owner: AdManager,
        private val onShow: (() -> Unit)?
    ) :
        AdLoadListener<AdController> {

        override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdController>?) {
            // Time still owed before showing. With the 1000 ms default and a load that took 300
            // ms, the show is posted 700 ms later. After a 1200 ms load this is -200, so it shows
            // immediately.
            val delay = minShowDelay - (System.currentTimeMillis() - startTime)
            adsHolder?.get()?.also { adController ->
                adController.setListener(ShowCallback(onShow, fallback))
                adController.setAdUnitId2(pageName)
                if (delay <= 0) {
                    adController.show(activity)
                } else {
                    owner.mainHandler.postDelayed({ adController.show(activity) }, delay)
                }
            } ?: fallback?.invoke()
        }

        override fun onFailed() {
            fallback?.invoke()
        }

        private class ShowCallback internal constructor(
            private val onShowAction: (() -> Unit)?,
            private val onFailAction: (() -> Unit)?
        ) :
            AdCallback {

            /**
             * Closing the ad runs the same callback as a failed load, so the caller continues the
             * same way in both cases.
             */
            override fun onAdClose(ad: UniAds?) {
                onFailAction?.invoke()
            }

            override fun onAdShow() {
                onShowAction?.invoke()
            }

        }

    }

    /**
     * Reads the fields directly, so loaders never requested are not created here. Each gets max 0
     * and concurrent 1, the same as the store defaults.
     */
    fun stopAllLoaders() {
        nativeExpressLoader?.also { it.k.obtainMessage(2, 0, 1).sendToTarget() }
        standaloneLoader?.also { it.k.obtainMessage(2, 0, 1).sendToTarget() }
        splashLoader?.also { it.k.obtainMessage(2, 0, 1).sendToTarget() }
        bannerLoader?.also { it.k.obtainMessage(2, 0, 1).sendToTarget() }
    }

    private class NativeExpressListener internal constructor(
        private val callback: ((com.zenralix.uniads.AdsHolder<AdLoadResult>?) -> Unit)?,
        private val activity: Activity,
        private val adUnitId: String
    ) : AdLoadListener<AdLoadResult> {

        override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdLoadResult>?) {
            // When this check fails, the holder is released and the callback is never invoked, not
            // even with null.
            if(!SystemInfo.i(activity)){
                adsHolder?.release()
                return
            }
            adsHolder?.get()?.also { it.setAdUnitId2(adUnitId) }
            callback?.invoke(adsHolder)
        }

        override fun onFailed() {
            callback?.invoke(null)
        }
    }

    private class NativeLayoutResolver internal constructor(private val style: NativeStyle?) :
        UniAdsExtensions.Versioned {

        /**
         * Returns 0 for a null style or any style not listed.
         */
        override fun getVersion(): Int {
            return when (style) {
                NativeStyle.CUSTOM_WHITE -> R.layout.native_expressad
                NativeStyle.CUSTOM_WHITE_CORNER -> R.layout.native_expressad_corner
                NativeStyle.CUSTOM_WHITE_BIG -> R.layout.native_expressad_2
                else -> 0
            }
        }
    }

    companion object {
        /**
         * The unit id is wrapped in dollar signs; for example, "standalone" gives
         * "$standalone$_preload_max".
         */
        fun preloadMaxKey(adUnitId: String) = "${'$'}$adUnitId${'$'}_preload_max"
        fun preloadConcurrentKey(adUnitId: String) = "${'$'}$adUnitId${'$'}_preload_concurrent"

        /**
         * The instance is created once under a lock on first getInstance(), and its init registers
         * the config listener at that point.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
        fun getInstance() = lazyInstance.value

    }

}
