/*
 * Shows a full-screen loading page with a progress bar while ad consent is checked and ads load,
 * then opens the destination screen chosen by the function type in the Intent and finishes itself.
 * onCreate starts a two-stage progress animation, sends analytics events and starts bannerAdLoad,
 * an async job that checks consent, may start the bottom banner load, and resolves to a standalone
 * ad holder or null. Each time the window gains focus, onWindowFocusInner awaits that job and
 * either shows the standalone ad or waits out the banner, then animateProgress completes the bar
 * and launchTarget opens the target. The standaloneAdShown flag is shared by all these steps: it
 * stops a late banner from being published, sends the next focus gain straight to the target, and
 * keeps onDestroy from releasing an ad that was shown.
 */
package com.brivono.finder.torres.simplify

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zenralix.uniads.AdCallback
import com.zenralix.matrix.SystemInfo
import com.zenralix.news.nano.NewsProto.NewsInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ads.compose.AdLoadState
import com.brivono.finder.torres.ads.compose.AdUiState
import com.brivono.finder.torres.alert.AlertListActivity
import com.brivono.finder.torres.ft.FunType
import com.brivono.finder.torres.map.MainMapActivity
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.process.HotSplash
import com.brivono.finder.torres.recall.RecallRouteTable
import com.brivono.finder.torres.recall.RecallUtil
import com.brivono.finder.torres.splash.cancelAnimator
import app.ads2.AdLoader2
import app.ads2.AdManager
import com.zenralix.uniads.AdController
import app.analytics.EventTracker
import app.consent.ConsentManager
import prefs.AppPreferences as PreferenceStore
import app.util2.JsonUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

/**
 * 通用简化版Activity
 */
class CommSimplifyFunActivity : FragmentActivity() {
    private val bottomContent by lazy { CommSimplifyFunPage() }
    /**
     * Base time for the 6 s banner wait and the 10 s minimum stay used in onWindowFocusInner and
     * its timeout fallback.
     */
    private var startTimeMillis: Long = 0
    /**
     * Holds the two staged animators started in onCreate; animateProgress cancels it before
     * running the closing animation.
     */
    private val progressAnimator by lazy { AnimatorSet() }
    /**
     * The closing animation from animateProgress; it is replaced on each call, after the old one's
     * listeners are removed and it is cancelled.
     */
    private var finalAnimator: ValueAnimator? = null
    /**
     * Progress value from 0 to 100, written only by the animators' update listeners.
     */
    val progress = mutableFloatStateOf(0f)
    val loadingFlag = mutableStateOf(true)
    /**
     * Starts as a fresh AdLoadState and is replaced once by loadBottomBannerAd, unless the
     * standalone ad was shown first.
     */
    val bannerAdState = mutableStateOf<AdUiState>(AdLoadState())

    //ads
    private var standaloneAdShown = false
    /**
     * Resolves to the standalone ad holder, or null when the ad position is not allowed or no
     * standalone loader exists.
     */
    private var bannerAdLoad: Deferred<com.zenralix.uniads.AdsHolder<AdController>?>? = null
    lateinit var consentManager: ConsentManager
    private var recallNews: NewsInfo? = null
    /**
     * Coroutine started on focus gain; it is cancelled on focus loss so the whole sequence runs
     * again on the next gain.
     */
    private var focusJob: Job? = null

    /**
     * 获取当前页面类型（从Intent传递）
     */
    private fun getFunType(): FunType {
        // Falls back to LOCATION when the extra is absent or is not a FunType; the Intent is read
        // again on every call.
        return intent.getSerializableExtra("key_function_type") as? FunType
            ?: FunType.LOCATION
    }

    /**
     * Empty override, so the back key never closes the page; it is left only through launchTarget,
     * which always calls finish.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, false)
        
        // 更新时间记录
        startTimeMillis = System.currentTimeMillis()
        // Set before bannerAdLoad starts, because the async job and consentCheck read it.
        consentManager = ConsentManager.getInstance(this)
        setContent {
            bottomContent.ContentWidget(this@CommSimplifyFunActivity)
        }
        HotSplash.notifyForeground()
        cancelAnimator(progressAnimator)
        // Two stages played in sequence: 0 to 80 over 1.8 s, then 80 to 100 over 4.2 s, so without
        // a closing animation the bar reaches 80 at 1.8 s and 100 at 6 s.
        ValueAnimator.ofFloat(0f, 80f).apply {
            duration = 1800
            addUpdateListener {
                val progressValue = (it.animatedValue as? Float) ?: 0f
                progress.floatValue = progressValue
            }
        }.also { vp ->
            ValueAnimator.ofFloat(80f, 100f).apply {
                duration = 4200
                addUpdateListener {
                    val progressValue = (it.animatedValue as? Float) ?: 0f
                    progress.floatValue = progressValue
                }
            }.also { vp2 ->
                progressAnimator.playSequentially(vp, vp2)
                progressAnimator.start()
            }
        }
        if (intent != null) {
            // Bit 8 of the flag marks a launch from a system notification; in that case the
            // notification with the passed id is cancelled, and the default -1 means no id was
            // given.
            val flag = intent.getIntExtra("key_flag", -1)
            // 如果是系统通知启动的
            if ((flag and 8) == 8) {
                val notifyId = intent.getIntExtra("key_notify_id", -1)
                if (notifyId != -1) {
                    try {
                        val manager = NotificationManagerCompat.from(this@CommSimplifyFunActivity)
                        manager.cancel(notifyId)
                    } catch (e: Exception) {

                    }
                }
            }
        }

        // Rebuilds the recall news from a marshalled Parcel byte array; the data position is reset
        // to 0 so reading starts at the beginning, and recallNews stays null when the extra is
        // absent.
        recallNews = intent.getByteArrayExtra("extra_tr_data")?.let { byte ->
            val parcel = Parcel.obtain()
            parcel.unmarshall(byte, 0, byte.size)
            parcel.setDataPosition(0)
            val newsInfo = NewsInfo.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            newsInfo
        }

        // The hotspot event is only sent for RECALL_NEWS when news data came with the Intent.
        if (getFunType() == FunType.RECALL_NEWS) {
            recallNews?.let { it ->
                EventTracker.sendEvent(
                    "event_hotspot_loading_show", hashMapOf<String, Any>(
                        "id" to it.id.toString(),
                        "title" to it.title,
                        "url" to it.url,
                        "source" to getFunType().trackSource,
                        "template_ID" to it.templateId.toString(),
                        "news_id" to it.newsId,
                        "category" to it.category,
                    ),
                    this
                )
            }
        }

        // 统一埋点
        EventTracker.sendEvent(
            "event_recall_loading_page_show",
            hashMapOf<String, Any>(
                "source" to getFunType().trackSource,
                "from_recall" to true,
                "from_recom" to false
            ),
            null
        )
        // Extra entries from the n_ck_used bundle are copied into the params, skipping null values
        // and overwriting keys already set, such as click_type.
        if (intent.getBooleanExtra("key_track_click_in_task_activity", false)) {
            val params = hashMapOf<String, Any>("click_type" to "clean")
            params["bk_en"] = !RecallUtil.isRecallAcWhEnabled()
            val fsiEnv = RecallUtil.buildEnvironmentTags(App.getInstance())
            if (fsiEnv != null) {
                params["fsi_env"] = fsiEnv
            }
            val usedBundle = intent.getBundleExtra("n_ck_used")
            if (usedBundle != null) {
                for (key in usedBundle.keySet()) {
                    val value = usedBundle.get(key) ?: continue
                    params[key] = value
                }
            }
            EventTracker.sendEvent("event_recall_notification_dialog_click", params, null)
        }
        EventTracker.sendEvent(
            "event_processing_page_show", hashMapOf<String, Any>(
                "source" to getFunType().trackSource,
                "from_recall" to isFromRecall(),
                "from_finish" to isFromRecommend(),
                "is_ad_cache" to false
            ),
            null
        )

        // Runs on the lifecycle scope in a fixed order: consent, then the optional banner load,
        // then the standalone ad request.
        bannerAdLoad = lifecycleScope.async {
            consentManager.canShowAds()
            consentCheck()
            // Banner loading can be turned off by a stored preference that defaults to true.
            if (PreferenceStore.getInstance(App.getContext()).getPreferences("page_default")
                    .getBoolean("key_splash_banner_ad_show", true)
            ) {
                loadBottomBannerAd(System.currentTimeMillis())
            }
            val adPosId =
                this@CommSimplifyFunActivity.getSourcePrefix() + getFunType().adConfig.cleanFinishStandalone
            if (!AdLoader2.isAdAllowed(adPosId)) {
                return@async null
            }
            // The continuation is resumed by the listener, or with null at once when there is no
            // loader.
            suspendCoroutine<com.zenralix.uniads.AdsHolder<AdController>?> { continuation ->
                val loader = AdManager.getInstance().getStandaloneLoader()
                if (loader != null) {
                    loader.activity = this@CommSimplifyFunActivity
                }
                if (loader != null) {
                    loader.requestAd(AdContinuationListener(continuation))
                } else {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Returns true at once when ads are already allowed; otherwise it asks for consent and returns
     * the result read once the request completes.
     */
    private suspend fun consentCheck(): Boolean {
        if(consentManager.canShowAds()){
            return true
        }
        val requestConsent = suspendRequestConsent()
        return requestConsent
    }

    /**
     * Suspends until the consent request callback fires and resumes with canShowAds as read at
     * that time; the callback's own arguments are ignored.
     */
    private suspend fun suspendRequestConsent(): Boolean {
        val requestConsent = suspendCancellableCoroutine<Boolean> { value ->
            consentManager.requestConsent(this, { _, _ ->
                value.resume(consentManager.canShowAds())
            })
        }
        return requestConsent
    }

    /**
     * Loads the banner on the IO dispatcher, treating any failure as null, and publishes the
     * result no earlier than 6 s after startTime: a load done at 2.5 s waits another 3.5 s, one
     * done at 7 s waits 0. abs keeps elapsed positive if the clock moves back. A null result is
     * published as an error, with a NullPointerException as its cause.
     */
    private fun loadBottomBannerAd(startTime: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            val adLoad = AdLoader2.loadAd(this@CommSimplifyFunActivity, "recall_splash_banner")
            val bannerAd = try {
                adLoad.await()
            } catch (ex: Exception) {

                null
            }
            // 计算已经过去的时间
            val maxLoadTime = 6000L
            val elapsed = abs(System.currentTimeMillis() - startTime)
            val remainingTime = maxOf(0L, maxLoadTime - elapsed)

            // 等待剩余时间
            delay(remainingTime)
            if (standaloneAdShown) return@launch
            bannerAdState.value = AdLoadState().apply {
                if (bannerAd != null) {
                    onSuccess(bannerAd)
                } else {
                    onError(NullPointerException())
                }
            }
        }
    }

    /**
     * Sends the exit event with the banner and standalone outcomes, stops the progress, and
     * releases the standalone ad holder only if the job completed without cancellation and the ad
     * was not shown; getCompleted is only reached when isCompleted is true, and any exception is
     * swallowed.
     */
    override fun onDestroy() {
        val funType = getFunType()
        val isAdShow = bannerAdState.value.isSuccess
        val standaloneAdShown = standaloneAdShown

        EventTracker.sendEvent(
            "event_processing_page_exit",

            hashMapOf<String, Any>(
                "source" to funType.trackSource,
                "from_recall" to isFromRecall(),
                "from_finish" to isFromRecommend(),
                "banner_ad" to isAdShow,
                "standalone_ad" to standaloneAdShown
            ),
            null
        )

        progressAnimator.cancel()
        try {
            val value = bannerAdLoad
            if (value != null && value.isCompleted && !value.isCancelled) {
                val result = value.getCompleted()
                if (result != null && !standaloneAdShown) {
                    result.release()
                }

            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * After the standalone ad is shown, focus coming back finds standaloneAdShown set, skips the 1
     * s delay, and onWindowFocusInner goes straight to launchTarget.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // 如果窗口失去焦点，取消当前的focusJob
        if (!hasFocus) {
            focusJob?.cancel()
            focusJob = null
            return
        }

        // 窗口获得焦点，创建新的协程
        focusJob = lifecycleScope.launch {
            val isScreenLocked =
                (App.getContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked
                    ?: false

            // Nothing happens while the keyguard is locked or when focus was lost before the
            // coroutine ran.
            if (isScreenLocked || !hasWindowFocus()) return@launch
            if (!standaloneAdShown) {
                delay(1000)
            }
            try {
                // The inner sequence is capped at 20 s; on timeout the fallback uses the same
                // delay rule: with a shown banner and 4 s elapsed it waits 6 s, without a banner 0
                // is raised to 500 ms.
                withTimeout(20000) {
                    onWindowFocusInner()
                }
            } catch (e: TimeoutCancellationException) {
                var delay =
                    if (bannerAdState.value.isSuccess) maxOf(
                        0,
                        10000L - abs(System.currentTimeMillis() - startTimeMillis)
                    ) else 0L
                delay = maxOf(500L, delay)
                animateProgress(this@CommSimplifyFunActivity, delay) {
                    launchTarget(this@CommSimplifyFunActivity)
                }
            }
        }
    }

    /**
     * The awaited value is the standalone ad holder from bannerAdLoad. The method returns without
     * acting when the screen is locked, and goes to the target when the ad was already shown.
     */
    private suspend fun onWindowFocusInner() {
        val deferred = bannerAdLoad?.await()
        // 检查屏幕是否被锁定

        val isScreenLocked =
            (App.getContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked

        // 如果插屏已经显示，则直接跳转目标页面
        if (isScreenLocked == true) return
        if (standaloneAdShown) {
            launchTarget(this@CommSimplifyFunActivity)
            return
        }

        // 检查插屏广告
        if (deferred != null) {
            try {
                val adPosId =
                    this@CommSimplifyFunActivity.getSourcePrefix() + getFunType().adConfig.cleanFinishStandalone
                // When SystemInfo.i is true for this activity, the holder gets an empty callback
                // and the ad unit id, and the flag is set before show so the next focus gain takes
                // the launchTarget path.
                if (SystemInfo.i(this@CommSimplifyFunActivity)) {
                    deferred.get()?.setListener(object : AdCallback {
                        // Leaving for the target happens when focus comes back (standaloneAdShown).
                        override fun onAdShow() = Unit
                        override fun onAdClose(ad: com.zenralix.uniads.UniAds) = Unit
                    })
                    deferred.get().setAdUnitId2(adPosId)
                    standaloneAdShown = true
                    deferred.get()?.show(this@CommSimplifyFunActivity)
                    return
                }
            } catch (_: Exception) {

            }

            // When the show call did not run or threw, go straight to the target.
            standaloneAdShown = true
            launchTarget(this@CommSimplifyFunActivity)
            return
        }

        // 如果横幅广告在加载中，等待其完成
        if (bannerAdState.value.isLoading) {
            // Waits until 200 ms past the 6 s mark from page start, so a banner still loading has
            // time to be published: with 2 s elapsed the wait is 4.2 s.
            val maxLoadTime = 6000L
            val elapsed = abs(System.currentTimeMillis() - startTimeMillis)
            val remainingTime = maxOf(0, maxLoadTime - elapsed)
            delay(remainingTime + 200)
        }

        // 默认跳转目标页面
        var delay = if (bannerAdState.value.isSuccess) maxOf(
            0,
            10000L - abs(System.currentTimeMillis() - startTimeMillis)
        ) else 0L

        // With a shown banner the page stays until 10 s after start, e.g. 7 s elapsed gives 3 s;
        // the minimum is always 500 ms, so both callers never pass 0.
        delay = maxOf(500L, delay)
        animateProgress(this@CommSimplifyFunActivity, delay) {
            launchTarget(this@CommSimplifyFunActivity)
        }

    }


    companion object {

        /**
         * With delay 0 the action runs at once; otherwise the staged animators and any earlier
         * closing animator are stopped, and the old one's listeners are removed first so
         * cancelling it cannot run its end action. The bar then runs from its current value to 100
         * over delay, e.g. from 80 over 6 s, and the action runs when it ends.
         */
        private fun animateProgress(
            activity: CommSimplifyFunActivity,
            delay: Long = 0L,
            endAction: () -> Unit
        ) {
            if (delay == 0L) {
                endAction()
                return
            }
            cancelAnimator(activity.progressAnimator)
            activity.finalAnimator?.removeAllListeners()
            activity.finalAnimator?.cancel()
            ValueAnimator.ofFloat(activity.progress.floatValue, 100f).apply {
                duration = delay
                cancelAnimator(this)
                addUpdateListener(ProgressUpdateListener3(activity))
                addListener(AnimationEndListener(endAction))
            }.also { activity.finalAnimator = it }.start()
        }

        /**
         * LOCATION and ALARM_AREA have fixed targets; other types use the first route whose
         * funType matches, and no match starts nothing. The activity always finishes, even when
         * nothing was started.
         */
        private fun launchTarget(activity: CommSimplifyFunActivity) {
            val adPosId =
                activity.getSourcePrefix() + activity.getFunType().adConfig.cleanFinishStandalone
            val currentType = activity.getFunType()
            var intent: Intent? = null
            
            when (currentType) {
                FunType.LOCATION -> {
                    intent = activity.createRecallIntent(
                        MainMapActivity::class.java
                    )
                }

                FunType.ALARM_AREA -> {
                    intent = activity.createRecallIntent(
                        AlertListActivity::class.java
                    )
                }

                // Starts the news detail screen with its own local intent, so the outer intent
                // stays null and the common start below is skipped; without recall news nothing is
                // started.
                FunType.RECALL_NEWS -> {
                    activity.recallNews?.let { news ->
                        val newsId = news.newsId
                        val intent = Intent(activity, NewsDetailActivity::class.java).apply {
                            putExtra("extra_news_id", newsId)
                            putExtra("key_is_from_recall", true)
                            putExtra("data_category", "for_you_news")
                            putExtra("source", "recall")
                        }
                        activity.startActivity(intent)
                    }
                }

                else -> {
                    intent = RecallRouteTable.routes.entries
                        .firstOrNull { it.value.funType == currentType }
                        ?.value
                        ?.let {
                            activity.createRecallIntent(
                                it.target.activity
                            )
                        }
                }
            }
            intent?.let {
                // WEATHER targets also get route_to_weather, added before the start.
                if (currentType == FunType.WEATHER) {
                    it.putExtra("route_to_weather", true)
                }
                activity.startActivity(it)
            }
            activity.finish()
        }
    }
}
