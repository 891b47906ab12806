/*
 * Runs the launch screen. It logs a start event, drives a two-stage progress animation and may ask
 * for notification permission. In the background it waits for the precise-policy flag and ad
 * consent, then loads a bottom banner and a standalone splash ad. The background result is kept in
 * adsDeferred, and onWindowFocusChanged awaits it each time the window gains focus. Depending on
 * that result it shows the standalone ad or animates the progress out and calls routeFromSplash.
 * startTime, standaloneAdShown and viewModel.adState are shared between these paths and decide how
 * long the screen stays.
 */
package com.brivono.finder.torres.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ads.compose.AdLoadState
import com.brivono.finder.torres.friend.FriendDependencyFactory
import com.brivono.finder.torres.guide.IntroduceGuideActivity
import com.brivono.finder.torres.guide.LanguageGuideActivity
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.web.WebActivity
import com.zenralix.matrix.SystemInfo
import app.ads2.AdLoader2
import app.ads2.AdManager
import com.zenralix.uniads.AdController
import com.zenralix.uniads.AdInstance
import analytics.EventLogger
import app.consent.ConsentManager
import prefs.AppPreferences
import app.analytics.EventTracker
import app.util2.JsonUtils
import app.util2.PreferenceStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

class SplashActivity : FragmentActivity() {
    private val viewModel: SplashViewModel by viewModels()
    val adLoader: ConsentManager by lazy { ConsentManager.getInstance(this) }
    /**
     * Set once the standalone ad's show path has been started, so a later focus gain routes onward
     * instead of showing it again, and so a late banner result is dropped.
     */
    private var standaloneAdShown = false
    /**
     * Launch timestamp in milliseconds, set in onCreate and used as the origin for the 6-second
     * and 10-second timing windows and for the exit event.
     */
    private var startTime = 0L
    /**
     * Background job started in onCreate; it yields the standalone ad holder, or null when that ad
     * is not allowed or no loader exists.
     */
    private var adsDeferred: Deferred<com.zenralix.uniads.AdsHolder<AdController>?>? = null
    /**
     * Focus-driven routing job; it is cancelled whenever focus is lost so only one waits at a
     * time.
     */
    private var focusJob: Job? = null
    val sharedLazy = lazy { FriendDependencyFactory(5).invoke() as SplashPage }

    /**
     * The startTime parameter shadows the field and is the moment this load was launched. The
     * result is held back until 6 seconds after that moment. For example, an ad that arrives 2 s
     * in waits another 4 s, while one arriving at 7 s is published at once. A failed await becomes
     * a null ad and is published as an error state.
     */
    private suspend fun loadBottomBannerAd(startTime: Long) {
        val request = AdLoader2.loadAd(this@SplashActivity, "main_splash_banner")
        val ads: AdInstance? = try {
            request.await()
        } catch (e: Exception) {
            null
        }
        val backTime = 6000L
        delay(
            maxOf(
                0L,
                backTime - abs(System.currentTimeMillis() - startTime),
            )
        )
        // If the standalone ad has already been shown, the banner state is left untouched.
        if (standaloneAdShown) return
        val adState =
            AdLoadState()
        if (ads != null) adState.onSuccess(ads)
        else adState.onError(NullPointerException())
        viewModel.adState.value = adState
    }

    /**
     * Returns true at once when the stored flag is already true. Otherwise it registers a listener
     * and suspends until the flag flips to true, which also logs an update event. After 10 seconds
     * without that, or on any exception, it returns false.
     */
    private suspend fun precisePolicy(): Boolean {
        val settings = AppPreferences.get(this).preferences("page_default")
        return settings.getBoolean("precise_policy", false) || try {
            withTimeoutOrNull(10_000) {
                suspendCancellableCoroutine { continuation ->
                    val preferenceChangeListener =
                        SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
                            if (TextUtils.equals(key, "precise_policy")) {
                                if (settings.getBoolean(
                                        "precise_policy",
                                        false
                                    )
                                ) {
                                    EventLogger.get(App.AppHelper.getInstance())
                                        .logEvent("event_precise_policy_update")
                                    // Resumes only on a change to true; a change to false keeps
                                    // waiting until the timeout.
                                    continuation.resume(true)
                                }
                            }
                        }
                    settings.registerChangeListener(
                        "precise_policy",
                        preferenceChangeListener
                    )
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, true)
        // Recorded before any asynchronous work so all later elapsed-time checks share this
        // origin.
        startTime = System.currentTimeMillis()
        setContent {
            // Supplies the fragment manager to the composed page; LocalFragmentManager throws if
            // read without this provider.
            CompositionLocalProvider(LocalFragmentManager provides supportFragmentManager) {
               sharedLazy.value.ContentWidget()
            }
        }
        savedInstanceState.toString()
        val precise =
            AppPreferences.get(this).preferences("page_default").getBoolean("precise_policy", false)
        // hot_app is true when App.initialized was false at this point; the flag is cleared below,
        // so only the first splash per process reports it as false.
        val properties = JSONObject().put("precise_policy", precise)
            .put("hot_app", !App.initialized)
            .put("is_ad_cache", false)
        // Flattens the JSON properties into a map, converting nested objects and arrays
        val params = LinkedHashMap<String, Any?>()
        val keys = properties.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value = properties.get(key)
            if (value is JSONObject) {
                value = JsonUtils.toMap(value)
            } else if (value is JSONArray) {
                value = JsonUtils.toList(value)
            }
            params[key] = value
        }
        EventLogger.get(this).track("event_splash", params)
        App.initialized = false
        // Stops any previous animator before configuring the shared one, so listeners and steps
        // are not doubled.
        cancelAnimator(viewModel.animatorSetLazy.value)
        viewModel.animatorSetLazy.value.apply {
            // First stage runs progress 0 to 80 over 7.5 s and the second runs 80 to 100 over 17.5
            // s, so the bar nears its end slowly while ads load. The focus handler normally cuts
            // this short through animateProgress.
            val uValueAnimator = ValueAnimator.ofFloat(0F, 80F).apply {
                duration = 7500
                addUpdateListener (SplashViewModelFloatListener(viewModel))
            }
            val i = 17500L
            val objectAnimator =
                ValueAnimator.ofFloat(80F, 100F)
                    .apply {
                        duration = i
                        addUpdateListener (
                            SplashTargetListener(viewModel, 0)
                        )
                    }
            playSequentially(uValueAnimator, objectAnimator)
            start()
        }
        viewModel.events.observe(this, SplashDialogHandler(this))
        onBackPressedDispatcher.addCallback(
            BackPressCallback(enabled = true)
        )
        // The permission prompt is shown only while this splash flag is still true;
        // onRequestPermissionsResult clears it once a real answer arrives.
        if (AppPreferences.get(App.AppHelper.getInstance())
                .preferences("splash")
                .getBoolean("key_request_notification", true)
        ) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (!NotificationManagerCompat.from(App.AppHelper.getInstance())
                        .areNotificationsEnabled()
                ) {
                    // The POST_NOTIFICATIONS runtime permission exists only from API 33, hence the
                    // version gate; 21 is the request code checked in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= 33) {
                        PreferenceStore.putBoolean("key_has_req_notification_permission", true)
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            21
                        )
                    }
                }
            }
        }
        handleFcmIntent()
        // Steps run in order: the precise-policy wait, then consent, then the banner and the
        // standalone ad. Both ad loads therefore start only after consent has been settled.
        adsDeferred = lifecycleScope.async {
            precisePolicy()
            fun hasActivePermissions(): Boolean {
                return adLoader.canShowAds()
            }
            // When ads can already be shown, the consent form is skipped. Otherwise this suspends
            // until UmpResultCallback resumes the continuation.
            hasActivePermissions() ||
                    suspendCancellableCoroutine { continuation ->
                        val now = System.currentTimeMillis()
                        adLoader.requestConsent(
                            this@SplashActivity,
                            UmpResultCallback(this@SplashActivity, now, continuation)
                        )
                    }
            AdManager.getInstance().showSplashOnForeground()
            val okSplashAd =
                AppPreferences.get(App.AppHelper.getInstance()).preferences("page_default")
                    .getBoolean("key_splash_banner_ad_show", true)
            // The banner load runs in its own IO coroutine so the standalone ad request below is
            // not held up by it.
            if (okSplashAd) {
                val now = System.currentTimeMillis()
                lifecycleScope.launch(Dispatchers.IO) {
                    loadBottomBannerAd(now)
                }
            }
            var ads: com.zenralix.uniads.AdsHolder<AdController>? = null
            if (AdLoader2.isAdAllowed("splash_standalone")) {
                // Suspends until ConsentFormCallback resumes with the loaded holder; with no
                // splash loader it resumes with null right away.
                ads = suspendCoroutine { continuation ->
                    val loader = AdManager.getInstance().getSplashLoader()
                    if (loader != null) {
                        loader.activity = this@SplashActivity
                    }
                    if (loader != null) {
                        loader.requestAd(ConsentFormCallback(continuation))
                    } else {
                        continuation.resume(null)
                    }
                }
            }
            ads
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Elapsed time since onCreate; abs keeps the figure non-negative if the wall clock moves
        // backwards.
        val diffTimeAsLong =
            abs(System.currentTimeMillis() - startTime)
        EventLogger.get(this).track("event_splash_exit", hashMapOf<String, Any>(
            "continued_time" to diffTimeAsLong,
            "banner_ad" to viewModel.adState.value.isSuccess,
            "standalone_ad" to standaloneAdShown
        ))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleFcmIntent and routeFromSplash read the new extras.
        setIntent(intent)
        handleFcmIntent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers empty arrays when the request was interrupted; only a real answer
        // clears the flag, so an interrupted prompt is offered again next launch.
        if (requestCode == 21 && (permissions.isNotEmpty() || grantResults.isNotEmpty())) {
            val preferences = AppPreferences.get(App.AppHelper.getInstance()).preferences("splash")
            val editor = preferences.edit()
            editor.putBoolean("key_request_notification", false)
            editor.apply()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            focusJob?.cancel()
            focusJob = null
        } else {
            // Unless the standalone ad was already shown, this waits 1 s after gaining focus. It
            // then waits up to 25 s for the background job; a timeout or failure counts the same
            // as no ad.
            focusJob = lifecycleScope.launch {
                if (!standaloneAdShown) delay(1000)
                val report = try {
                    withTimeoutOrNull(25_000) { adsDeferred?.await() }
                } catch (e: Exception) {
                    null
                }
                report?.get()?.pageName
                // If focus was lost meanwhile, this job does nothing; the next focus gain starts a
                // fresh one.
                if (!hasWindowFocus()) return@launch
                if (report != null) {
                    // First pass: after a 500 ms progress finish, the ad is shown, or the app
                    // routes on if SystemInfo.i returns false or showing throws. The flag is set
                    // so the focus regained after the ad closes takes the routing branch.
                    if (!standaloneAdShown) {
                        viewModel.animateProgress(500) {
                            try {
                                if (SystemInfo.i(this@SplashActivity)) {
                                    report.get()?.setAdUnitId2("splash_standalone")
                                    report.get()?.show(this@SplashActivity)
                                } else {
                                    routeFromSplash()
                                }
                            } catch (e: Exception) {
                                routeFromSplash()
                            }
                        }
                        standaloneAdShown = true
                    } else {
                        // On API 28 and below, routing goes through a brief 10 ms progress
                        // animation rather than being called directly.
                        if (Build.VERSION.SDK_INT <= 28) {
                            viewModel.animateProgress(10) { routeFromSplash() }
                            return@launch
                        }
                        routeFromSplash()
                    }
                    return@launch
                }
                // With no standalone ad, a banner still loading gets until 6 s after launch plus
                // 200 ms. For example, at 2.5 s elapsed this waits 3.7 s.
                if (viewModel.adState.value.isLoading) delay(
                    0L.coerceAtLeast(
                        6000 - abs(System.currentTimeMillis() - startTime)
                    )
                            + 200
                )
                // The finishing animation lasts at least 500 ms. With a loaded banner it stretches
                // to 10 s after launch; for example, at 4 s elapsed it lasts 6000 ms, while a
                // failed banner gives 500 ms.
                val v = 500L.coerceAtLeast(
                    if (viewModel.adState.value.isSuccess) {
                        10_000 - abs(
                            System.currentTimeMillis() - startTime
                        )
                    } else 0L
                )
                viewModel.animateProgress(v) {
                    routeFromSplash()
                }
            }
        }
    }

    /**
     * Records the notification click with its content only when the extra is present and
     * non-empty; it is called on create and on each new intent.
     */
    fun handleFcmIntent() {
        intent?.let {
            if (it.hasExtra("key_fcm_content")) {
                val stringExtra = it.getStringExtra("key_fcm_content")
                if (!TextUtils.isEmpty(stringExtra)) {
                    EventTracker.putValue(this, "event_fcm_notification_click", "content", stringExtra!!)
                }
            }
        }
    }

    fun openWebPage(url: String, title: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("extra_title", title)
            .putExtra("extra_url", url))
    }

    private fun routeFromSplash() {
        hasWindowFocus()
        val intent = this.intent
        // A hot splash only finishes, returning to whatever is beneath it, and starts no
        // onboarding or main screen.
        if (intent?.getBooleanExtra("intent_key_hot_splash", false) == true) finish()
        else {
            // The stored onboarding step picks the target: 1, which is also the default when
            // unset, opens the language guide; 2 opens the introduction; every other value opens
            // the main list.
            when (PreferenceStore.getPreferences().getInt("NewUserProcessNode", 1)) {
                1 -> {
                    val languageIntent = Intent(this, LanguageGuideActivity::class.java)
                    languageIntent.putExtra("is_home", false)
                    startActivity(languageIntent)
                }
                2 -> startActivity(Intent(this, IntroduceGuideActivity::class.java))
                3, 4, 6 -> MainTrackListActivity.Starter.start(this)
                else -> MainTrackListActivity.Starter.start(this)
            }
            // Finishing after starting the next screen removes the splash from the back stack.
            finish()
        }
    }

    companion object {
        @JvmField
        val LocalFragmentManager: ProvidableCompositionLocal<FragmentManager> =
            staticCompositionLocalOf<FragmentManager> {
                // Reading LocalFragmentManager outside the provider set up in onCreate throws.
                throw IllegalStateException()
            }
    }
}
