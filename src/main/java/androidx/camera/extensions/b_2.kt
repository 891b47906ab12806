/*
 * Implements many callback interfaces in one object so it can be passed wherever any of them is
 * expected. The field b holds the object each callback acts on, and each callback casts it to the
 * type it needs, while a picks a branch only in onItemClick and attachCompleter. Each callback
 * runs one short action on b, so the constructor must get a b of the type that matches the
 * interface it is used as, or the cast throws ClassCastException. No state is kept here between
 * calls.
 */
package androidx.camera.extensions

import app.ads2.AdDialogFragment
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ads2.AdSessionGate
import app.analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.video.internal.encoder.BufferCopiedEncodedData
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.global.localnews.db.News
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.maps.android.compose.t
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.AlertResultHandler
import com.brivono.finder.torres.alert.repository.AlertRepository
import com.brivono.finder.torres.guide.PermissionGuideActivity
import com.brivono.finder.torres.main.DispatchCallback
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.news.detail.NewsAdCallback
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.subway.SelectCityActivity
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import listener.OnItemClickListener
import startup.ClassChecker
import subway.nano.SubwayProto
import tasks.TaskQueue

/** Shared callback for several listener types; [a] selects the action where one type serves several callers, [b] is the object acted on. */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : CallbackToFutureAdapter.Resolver<Any?>, DoubleFunction, Continuation<Any?, Any?>, GoogleMap.OnCameraIdleListener, OnSuccessListener<Any?>, OnCompleteListener<Any?>, ActivityResultCallback<Any?>, OnItemClickListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, TaskQueue.ConsentTask {
    /**
     * Only a = 8 takes the news branch; any other value, including 0, takes the city-selection
     * branch.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (a) {
            8 -> {
                val any = adapter.e[i]
                // An entry at position i that is not a News does nothing in this branch.
                val news = if (any is News) any else null
                if (news != null) {
                    val map = LinkedHashMap<String, Any?>()
                    map["source"] = "news_details_recommend"
                    map["click_news_style"] = ""
                    map["news_style"] = ""
                    map["news_id"] = news.id
                    // The click is logged before the ad decision, so it is recorded whether or not
                    // an ad is shown.
                    EventTracker.logEvent("event_news_details_click", map, null)
                    // When the gate returns true, the detail page is not launched here; the news
                    // item goes to DispatchCallback along with the ad request.
                    val adsOpen = AdSessionGate.tryConsumeShow()
                    val activity = b as NewsDetailActivity
                    if (adsOpen) {
                        // Evaluates to "main_news_details_recommend_page_standalone", and the same
                        // string is used for both the allow check and the ad request.
                        val placement = "main_" + "news_details_recommend_page_standalone"
                        var dialog: AdDialogFragment? = null
                        // The dialog is created and shown only when both checks pass; otherwise
                        // null is passed into NewsAdCallback.
                        if (AdLoader2.isAdAllowed(placement) && SystemInfo.i(activity)) {
                            dialog = AdDialogFragment()
                            dialog.show(activity.supportFragmentManager, "dialog")
                        }
                        AdManager.getInstance().showSplashAd(activity, placement, NewsAdCallback(dialog, activity, placement), DispatchCallback(2, activity, news))
                    } else {
                        val launcher = activity.launcher
                        val enterSource = activity.getEnterSource()
                        val followMedias = activity.intent.getStringArrayListExtra("follow_medias")
                        // followMedias comes from the intent that started the current activity and
                        // may be null when that extra is absent.
                        launcher.launch(NewsDetailActivity.createIntent(activity, news, "news_details_recommend", enterSource, followMedias))
                    }
                }
            }
            else -> {
                val item = adapter.e[i]
                // A null entry leaves the activity open, and any non-null entry finishes it.
                if (item != null) {
                    val activity: Activity = b as SelectCityActivity
                    if (item is SubwayProto.City) {
                        val intent = Intent()
                        intent.putExtra("city_data", item)
                        // -1 is Activity.RESULT_OK; a non-City entry finishes without setting a
                        // result, so the caller gets the default canceled result unless one was
                        // set earlier.
                        activity.setResult(-1, intent)
                    }
                    activity.finish()
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (a) {
            // a = 0 delegates to ExtensionsManager; any other value treats b as an AtomicReference
            // and delegates to BufferCopiedEncodedData.
            0 -> return ExtensionsManager.a(b as ExtensionsManager, completer)
            else -> return BufferCopiedEncodedData.a(b as AtomicReference<*>, completer)
        }
    }

    override fun execute(): Any? {
        val classChecker = b as ClassChecker
        // Every loaded item is handed to the scheduler with the argument 1, one at a time in the
        // store's order.
        val iterator = classChecker.store.loadAll().iterator()
        while (iterator.hasNext()) {
            classChecker.scheduler.schedule(iterator.next(), 1)
        }
        return null
    }

    /**
     * Delegates to Rgb.d with the parameters held in b, so this object can be used as a
     * DoubleFunction.
     */
    override fun invoke(d1: Double): Double = Rgb.d(b as TransferParameters, d1)

    override fun onActivityResult(o: Any?) {
        val activity = b as PermissionGuideActivity
        val map = o as Map<String, Boolean>
        Objects.toString(map)
        activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
        // A missing key counts as not granted, and grantedState is true only when both are
        // granted; for example, fine granted and coarse denied gives false.
        val z = map["android.permission.ACCESS_FINE_LOCATION"] ?: false
        val z2 = map["android.permission.ACCESS_COARSE_LOCATION"] ?: false
        activity.grantedState.value = z && z2
        // The check is repeated inside the lock so that a thread that waited on the lock does not
        // create a second instance.
        if (LocationManager.instance == null) {
            synchronized(LocationManager::class.java) {
                if (LocationManager.instance == null) {
                    LocationManager.instance = LocationManager()
                }
            }
        }
        val locationManager = LocationManager.instance!!
        // startLocation runs whatever the grant result above was.
        locationManager.startLocation()
        val application = App.getInstance()
        // 0 is PackageManager.PERMISSION_GRANTED, so the service starts only on API level 34 or
        // higher and only when at least one of the two permissions is granted.
        if (ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_COARSE_LOCATION") != 0 || Build.VERSION.SDK_INT < 34) {
            return
        }
        startLocationService(true)
    }

    override fun onCameraIdle() {
        val node = b as t
        // Runs once camera movement stops, so the position is read from node.a after the move.
        node.e.a.value = false
        val cameraPosition = node.a.cameraPosition
        val cameraPositionState = node.e
        cameraPositionState.c.value = cameraPosition
    }

    /**
     * onComplete fires on success, failure and cancellation alike, so searchPending is cleared in
     * all three cases.
     */
    override fun onComplete(task: Task<Any?>) {
        (b as AlertRepository).searchPending = false
    }

    /**
     * Every load failure leads to the same call with false, whatever its message.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        error.message
        (b as com.applovin.exoplayer2.e.b.c).a(false)
    }

    /**
     * The task's result is passed through unchanged.
     */
    override fun onSuccess(o: Any?) {
        (b as AlertResultHandler).invoke(o)
    }

    override fun then(task: Task<Any?>): Any? {
        (b as CountDownLatch).countDown()
        // Returns null as this continuation's result, so a task chained after it gets null.
        return null
    }
}
