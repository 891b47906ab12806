package com.brivono.finder.torres

import android.app.Application
import android.content.Context
import app.util2.PreferenceStore
import prefs.AppPreferences
import com.global.localnews.NewsModule
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.alert.notification.AlertNotificationManager
import com.brivono.finder.torres.process.HotSplash
import com.zenralix.attribute.AttributionInitializer
import com.zenralix.attribute.AttributionUtils
import com.zenralix.matrix.PolicyClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import ads.AdsRecallState
import app.ads.UniAdsManager
import app.consent.ConsentManager
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex
import com.zenralix.uniads.AdLogLevel
import com.zenralix.uniads.LoadInterceptor

/**
 * The application: one instance, reachable under each of the names its callers use.
 */
class App : Application() {
    /** True once onCreate has finished; before that an update action waits in [pendingAction]. */
    @JvmField
    var ready = false

    @JvmField
    var pendingAction: Runnable? = null

    /** A verified user: ad shows are counted by AdSessionGate, and recall tags it. */
    var isVerified = false

    /** Nothing in the app turns review mode on. */
    fun isReviewMode(): Boolean = false

    /** The five-star guide has been shown (RatingDialogPage sets the flag). */
    fun isRated(): Boolean = PreferenceStore.preferences.getBoolean("key_is_showed_five_star", false)

    fun isRatingGuideEnabled(): Boolean = !isRated()

    override fun onCreate() {
        super.onCreate()
        app = this
        AppPreferences.getInstance(this).callback = MpspUpdateListener(this)
        NewsModule.context = this
        val adsManager = UniAdsManager(this)
        AdLogLevel.uniAdsManager = adsManager
        registerActivityLifecycleCallbacks(AdLogLevel.getInstance())
        ConsentManager.getInstance(this)
        val fenriVex = AppFenriVex(this).listener
        adsManager.listeners.add(fenriVex)
        adsManager.interceptors.add(LoadInterceptor(fenriVex::setCallback))
        PolicyClient.fetch(this, ProviderFactory(0).invoke() as String)
        AlertNotificationManager.startListener()
        // The recall trigger: the app's reported events reach the recall alert (ActionHandler kind 0).
        val triggers = MutableSharedFlow<TriggerEvent>(extraBufferCapacity = 16)
        AdsRecallState.instance = triggers
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            FlowCollector(triggers, 0).collect { ActionHandler(this@App, 0).invoke(it) }
        }
        HotSplash.instance = HotSplash(this).also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            AttributionInitializer(AttributionUtils(this@App, baseUrl(), AttributionReporter())).start()
        }
        initialized = true
        ready = true
        pendingAction?.run()
        pendingAction = null
    }

    /** Run when the multi-process preferences change (see MpspUpdateListener). */
    class BaseMPSPUpdateAction : Runnable {
        override fun run() = Unit
    }

    object AppHelper {
        @JvmStatic
        fun getInstance(): App = app

        @get:JvmName("instance")
        val instance: App
            get() = app

        @JvmStatic
        fun getConfigString(): String = baseUrl()
    }

    companion object {
        /**
         * Where the backend is: the system property finder.base.url when set, else the placeholder
         * host that ConstantProvider(0) gives.
         */
        const val BASE_URL_PROPERTY = "finder.base.url"

        private lateinit var app: App

        /** Set on a cold start (onCreate); the splash screen reads and clears it. */
        @JvmField
        var initialized = false

        @JvmField
        val lazyString: Lazy<String> = lazy {
            System.getProperty(BASE_URL_PROPERTY) ?: ConstantProvider(0).invoke() as String
        }

        @JvmStatic
        fun getInstance(): App = app

        @JvmStatic
        fun get(): App = app

        @JvmStatic
        fun getApp(): App = app

        @JvmStatic
        fun instance(): App = app

        @get:JvmName("instanceProperty")
        val instance: App
            get() = app

        @JvmStatic
        fun getAppHelper(): App = app

        @JvmStatic
        fun getContext(): Context = app

        @JvmStatic
        fun getAppContext(): Context = app

        @get:JvmName("appContextProperty")
        val appContext: Context
            get() = app

        val appKey: App
            get() = app

        @JvmStatic
        fun baseUrl(): String = lazyString.value

        @JvmStatic
        fun apiBase(): String = lazyString.value
    }
}
