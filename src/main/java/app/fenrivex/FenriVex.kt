/*
 * Records each ad lifecycle event (init, click, show, reward verification) into the app's
 * analytics content provider, sends it to the ad-report server, and writes one-time milestone
 * events to Firebase and Facebook when those SDKs are present. Work is pushed onto a single-thread
 * executor through postReport, and server key events come back to the main thread through
 * mainHandler. The same provider table is read back through queryCount, both to decide in
 * setCallback whether another ad may load and to sum revenue for the LTV milestones watched by
 * LtvObserver. Bit 1 of the "ad_paid_log_channel" preference enables Firebase and bit 2 enables
 * Facebook, so a value of 3 logs to both.
 */
package app.fenrivex

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import app.ads.AdBase
import app.ads.AdRequestInfo
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex
import com.zennorel.boost.junkcleaner.tracker.TrackerState
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.util.ArrayUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenralix.attribute.Attribute
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.AdsLoader
import com.zenralix.uniads.UniAds
import com.brivono.finder.torres.App
import com.uniads.analytics.LimitedSizeHashMap
import app.ads.EventLogger
import policy.nano.Report
import prefs.AppPreferences
import prefs.KeyValueStore
import app.util.ChannelConfig
import app.util.DeviceIdHelper
import app.util.HttpClient
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Records ad events through the analytics content provider, reports them to the server, logs
 * paid-ad events to Firebase or Facebook, and decides in setCallback whether ads may load. The
 * initializers cast this to AppFenriVex, so constructing any other subclass throws
 * ClassCastException.
 */
abstract class FenriVex(@JvmField val app: App) {
    /**
     * Receives ad callbacks and turns each one into a report and into analytics events, using the
     * shared prefs, executor and app of this tracker.
     */
    @JvmField
    val listener: AdEventListener = AdEventListener(this as AppFenriVex)
    /**
     * Nullable because it unregisters itself and is set to null once both LTV flags are stored. It
     * is built before prefs, which is fine because it only reads prefs later, inside onChange.
     */
    @JvmField
    var observer: LtvObserver? = LtvObserver(this as AppFenriVex, Handler(Looper.getMainLooper()))
    /**
     * Provider authority, for example "com.foo.uniads_analytics" for package "com.foo"; queryCount
     * opens its client with it, and the observer and recordEvent build their URIs from the same
     * format.
     */
    @JvmField
    val authority: String = String.format(Locale.ROOT, "%1\$s.uniads_analytics", app.packageName)
    /**
     * Holds the remote-tuned limits, channel bits, factors and the one-time "key_has_log_*" flags
     * that the methods below read and set.
     */
    @JvmField
    val prefs: KeyValueStore = AppPreferences.get(app).getStore("analytics")
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * No core threads, at most one thread, zero keep-alive and an unbounded queue, so tasks run
     * one at a time in submission order on a thread that ends as soon as the queue is empty.
     */
    @JvmField
    val executor = ThreadPoolExecutor(0, 1, 0, TimeUnit.NANOSECONDS, LinkedBlockingQueue())
    /**
     * Reports still waiting to be sent. reportAd adds to it, drains it and puts back any request
     * whose send threw IOException; the list itself has no synchronization.
     */
    @JvmField
    val pendingReports = ArrayList<Report.AdReportRequest>()
    /**
     * Per-ad click counters used by checkMultiClickExit, keyed by the ad's request id as a string
     * and created with 10 as the map's size argument.
     */
    @JvmField
    val clickCounts = LimitedSizeHashMap<String, Int>(10)

    /**
     * Every field above is initialized before this block runs, so prefs and observer are ready to
     * use here.
     */
    init {
        // The defaults 35 and 60 become part of the flag keys through ltvKey, for example
        // "key_has_log_ltv_50_35".
        val ltv50Threshold = prefs.getInt("ltv_50_threshold", 35)
        val ltv30Threshold = prefs.getInt("ltv_30_threshold", 60)
        val hasLtv50 = prefs.getBoolean(ltvKey(ltv50Threshold, "key_has_log_ltv_50"), false)
        val hasLtv30 = prefs.getBoolean(ltvKey(ltv30Threshold, "key_has_log_ltv_30"), false)
        // The observer is registered only while at least one LTV milestone is unlogged; once both
        // are stored it never registers again on later launches.
        if (!hasLtv50 || !hasLtv30) {
            observer?.let {
                try {
                    val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                        .authority(String.format(Locale.ROOT, "%1\$s.uniads_analytics", app.packageName))
                        .build()
                    // The second argument, true, also reports changes to any URI below the
                    // authority root, which covers the rows inserted by recordEvent.
                    app.contentResolver.registerContentObserver(uri, true, it)
                } catch (ignored: Exception) {
                }
            }
        }

        // Channel "B0" sends integrity reports to a fixed endpoint; every other channel, or a
        // missing value, uses the URL held in TrackerState.
        if (TextUtils.equals(ChannelConfig.params["key_channel"] as String?, "B0")) {
            IntegrityReporter(app, "https://api.fenrivex.example/tool-api/anti-cheating").start()
        } else {
            IntegrityReporter(app, TrackerState.integrityReportUrl).start()
        }
    }

    /**
     * Maps SDK callbacks to event codes: init posts 0, load posts 1 or 3, show posts 2 with the
     * paid info. setCallback decides whether an ad may load.
     */
    class AdEventListener(private val tracker: AppFenriVex) : AdsLoader {
        override fun init(ad: AdBase?) {
            // The report is queued first, so it is sent even when the one-time check below returns
            // early.
            FenriVex.postReport(tracker, ad, 0, null)
            val prefs = tracker.prefs
            // The flag is written before either event is logged, so "ad_after_24h" is sent at most
            // once per install, even if both SDK calls fail.
            if (!prefs.getBoolean("key_has_log_ad_after_24h", false)) {
                val now = System.currentTimeMillis()
                val app = tracker.app
                DeviceIdHelper.load(app)
                val installTime = DeviceIdHelper.firstInstallTime
                val diff = now - installTime
                // All three conditions must hold: at least one full day since first install, a
                // non-null ad and a tag starting with "recall". Until they hold, the check repeats
                // on every init.
                if (diff >= TimeUnit.DAYS.toMillis(1) && ad != null && ad.tag.startsWith("recall")) {
                    val editor = prefs.edit()
                    editor.setBoolean("key_has_log_ad_after_24h", true)
                    editor.save()
                    val channel = prefs.getInt("ad_paid_log_channel", 0)
                    val page = ad.page
                    // hasClass guards against the Firebase SDK not being on the classpath, so this
                    // path can be left out of a build without crashing here.
                    if ((channel and 1) != 0 && FenriVex.hasClass("com.google.firebase.analytics.FirebaseAnalytics")) {
                        val analytics = FirebaseAnalytics.getInstance(app)
                        val bundle = Bundle()
                        if (ad.bidProvider != null) {
                            bundle.putString("ad_provider", ad.bidProvider.name.lowercase(Locale.getDefault()))
                        }
                        if (ad.provider != null) {
                            bundle.putString("ad_mediated_provider", ad.provider.name)
                        }
                        if (ad.adsType != null) {
                            bundle.putString("ad_type", ad.adsType.name)
                        }
                        bundle.putString("ad_page_name", page.name)
                        bundle.putString("ad_tag", ad.tag)
                        analytics.logEvent("ad_after_24h", bundle)
                    }

                    // The channel is read again from prefs rather than reusing channel; the two
                    // reads give the same value unless another thread changes it in between.
                    if ((prefs.getInt("ad_paid_log_channel", 0) and 2) != 0 &&
                        FenriVex.hasClass("com.facebook.appevents.AppEventsLogger") && com.facebook.FacebookSdk.isInitialized()
                    ) {
                        val logger = AppEventsLogger.newLogger(app)
                        val bundle = Bundle()
                        if (ad.bidProvider != null) {
                            bundle.putString("ad_provider", ad.bidProvider.name.lowercase(Locale.getDefault()))
                        }
                        if (ad.provider != null) {
                            bundle.putString("ad_mediated_provider", ad.provider.name)
                        }
                        if (ad.adsType != null) {
                            bundle.putString("ad_type", ad.adsType.name)
                        }
                        bundle.putString("ad_page_name", page.name)
                        bundle.putString("ad_tag", ad.tag)
                        logger.logEvent("ad_after_24h", bundle)
                    }
                }
            }

        }

        /**
         * Reward videos report only when the "action" extra says so. An action containing both
         * "click" and "reward_verify" posts event 1 and then event 3, and a missing action posts
         * nothing. Every other ad type reports a click on each load.
         */
        override fun load(ad: AdBase, extra: HashMap<Any, Any>?) {
            if (ad.adsType == UniAds.AdsType.REWARD_VIDEO) {
                // The action is lowercased, so "Click" and "CLICK" both match.
                val action = (extra?.get("action") as? String)?.lowercase()
                if (action?.contains("click") == true) {
                    FenriVex.postReport(tracker, ad, 1, null)
                }
                if (action?.contains("reward_verify") == true) {
                    FenriVex.postReport(tracker, ad, 3, null)
                }
            } else {
                FenriVex.postReport(tracker, ad, 1, null)
            }
        }

        override fun show(ad: AdBase?, requestInfo: AdRequestInfo?) {
            // Event 2 is the paid show; its requestInfo is sent in the report's adPaidInfo and is
            // what the LTV observer later sums as price.
            FenriVex.postReport(tracker, ad, 2, requestInfo)
            val prefs = tracker.prefs
            val channel = prefs.getInt("ad_paid_log_channel", 0)
            val app = tracker.app
            if ((channel and 1) != 0 && FenriVex.hasClass("com.google.firebase.analytics.FirebaseAnalytics") && ad?.bidProvider != null) {
                val analytics = FirebaseAnalytics.getInstance(app)
                val bundle = Bundle()
                bundle.putString("ad_platform", ad.bidProvider.name.lowercase(Locale.getDefault()))
                bundle.putString("currency", "USD")
                val factor = prefs.getDouble("ad_paid_factor_firebase")
                // Revenue is requestId divided by 100000 and scaled by the remote factor; for
                // example requestId 25000 with factor 1.0 gives a value of 0.25 USD.
                bundle.putDouble("value", requestInfo!!.requestId / 100000.0 * factor)
                bundle.putString("ad_source", requestInfo.title)
                bundle.putString("ad_format", requestInfo.message)
                bundle.putString("ad_unit_name", requestInfo.clickUrl)
                if (ad.adsType != null) {
                    bundle.putString("ad_type", ad.adsType.name)
                }
                if (ad.provider != null) {
                    bundle.putString("ad_mediated_provider", ad.provider.name)
                }
                val now = System.currentTimeMillis()
                DeviceIdHelper.load(app)
                val installTime = DeviceIdHelper.firstInstallTime
                // Milliseconds since first install, so 2 hours after install this is 7200000.
                bundle.putLong("ad_show_relative_time", now - installTime)
                // Maps the precision code from requestInfo to a label; any code outside 0 to 3 is
                // sent as "Invalid".
                val precisionType = when (requestInfo.adType) {
                    2 -> "PUBLISHER_PROVIDED"
                    3 -> "PRECISE"
                    1 -> "ESTIMATED"
                    0 -> "UNKNOWN"
                    else -> "Invalid"
                }
                bundle.putString("precisionType", precisionType)
                analytics.logEvent("ad_impression", bundle)
            }
            if ((prefs.getInt("ad_paid_log_channel", 0) and 2) != 0 &&
                FenriVex.hasClass("com.facebook.appevents.AppEventsLogger") && com.facebook.FacebookSdk.isInitialized() && ad?.bidProvider != null
            ) {
                // Any exception on the Facebook path is swallowed, so a failure there never breaks
                // the show callback; the Firebase path above has no such guard.
                try {
                    val logger = AppEventsLogger.newLogger(app)
                    val bundle = Bundle()
                    bundle.putString("fb_currency", "USD")
                    bundle.putString("ad_source", requestInfo!!.title)
                    if (ad.adsType != null) {
                        bundle.putString("ad_type", ad.adsType.name)
                    }
                    if (ad.provider != null) {
                        bundle.putString("ad_mediated_provider", ad.provider.name)
                    }
                    val now = System.currentTimeMillis()
                    DeviceIdHelper.load(app)
                    val installTime = DeviceIdHelper.firstInstallTime
                    bundle.putLong("ad_show_relative_time", now - installTime)
                    val factor = prefs.getDouble("ad_paid_factor_facebook")
                    // Uses the same formula as the Firebase value but with the
                    // "ad_paid_factor_facebook" factor, and sends it as a purchase instead of an
                    // impression.
                    val amount =
                        BigDecimal.valueOf(requestInfo.requestId / 100000.0 * factor)
                    val currency = Currency.getInstance("USD")
                    logger.logPurchase(
                        amount,
                        currency,
                        bundle
                    )
                } catch (ex: Exception) {
                }
            }
        }

        /**
         * Calls exactly one of onError or onLoaded. The checks run in a fixed order and the first
         * one that fails returns with its reason. The VPN check applies whenever "vpn_ban" is set;
         * all other checks apply only when "enabled" is true.
         */
        override fun setCallback(callback: AdsLoader.LoadCallback) {
            val prefs = tracker.prefs
            if (prefs.getBoolean("vpn_ban", false)) {
                val connectivityManager = tracker.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, or with capabilities that cannot be read, the VPN check
                // passes.
                val network = connectivityManager.getActiveNetwork()
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                    if (isVpn) {
                        callback.onError("vpn connected")
                        return
                    }
                }
            }

            val reasons = StringBuilder()
            if (prefs.getBoolean("enabled", false)) {
                // A device ban rejects every load before any provider query is made.
                if (prefs.getBoolean("device_ban", false)) {
                    reasons.append("permanent banned")
                    callback.onError(reasons.toString())
                    return
                } else {
                    // 检查广告展示次数限制
                    val adShowLimit = prefs.getInt("ad_show_limit", 0)
                    // A limit of 0, the default, or a negative value turns this check off.
                    if (adShowLimit > 0) {
                        val defaultTypes = intArrayOf(
                            UniAds.AdsType.SPLASH.value, UniAds.AdsType.REWARD_VIDEO.value,
                            UniAds.AdsType.FULLSCREEN_VIDEO.value, UniAds.AdsType.NATIVE_EXPRESS.value,
                            UniAds.AdsType.DRAW_EXPRESS.value, UniAds.AdsType.INTERSTITIAL_EXPRESS.value,
                            UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS.value, UniAds.AdsType.BANNER_EXPRESS.value
                        )
                        // The type list can be overridden remotely; a null or empty list skips the
                        // check, which also keeps buildPlaceholders from throwing.
                        val types = prefs.getIntArray("ad_show_limit_ad_types", defaultTypes)
                        if (types != null && types.size != 0) {
                            val range = FenriVex.last24HourRange()
                            // Counts distinct ad uuids with a show row inside the window, so
                            // repeated show rows for one ad count once; for example limit 20
                            // rejects the 21st load once 20 different ads were shown in 24 hours.
                            val sql = "SELECT COUNT(1) FROM (SELECT DISTINCT uuid FROM adsRecord " +
                                    "WHERE adsType IN (" + FenriVex.Companion.buildPlaceholders(types.size) + ") AND event IN (?) AND timeStamp BETWEEN ? AND ?)"
                            val args = ArrayList<String>()
                            for (type in types) {
                                args.add(type.toString())
                            }
                            args.add(0.toString()) // event = 0 for show
                            args.add(range[0].toString())
                            args.add(range[1].toString())
                            // queryCount returns 0 when the provider is missing or fails, so in
                            // that case the limit never triggers.
                            val count = tracker.queryCount(sql, args.toTypedArray())
                            if (count >= adShowLimit) {
                                reasons.append("ad show count exceeds limit")
                                callback.onError(reasons.toString())
                                return
                            }
                        }
                    }

                    // 检查广告点击次数限制
                    val adClickLimit = prefs.getInt("ad_click_limit", 0)
                    if (adClickLimit > 0) {
                        val defaultTypes = intArrayOf(
                            UniAds.AdsType.SPLASH.value, UniAds.AdsType.REWARD_VIDEO.value,
                            UniAds.AdsType.FULLSCREEN_VIDEO.value, UniAds.AdsType.NATIVE_EXPRESS.value,
                            UniAds.AdsType.DRAW_EXPRESS.value, UniAds.AdsType.INTERSTITIAL_EXPRESS.value,
                            UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS.value, UniAds.AdsType.BANNER_EXPRESS.value
                        )
                        val types = prefs.getIntArray("ad_click_limit_ad_types", defaultTypes)
                        if (types != null && types.size != 0) {
                            val range = FenriVex.last24HourRange()
                            val sql = "SELECT COUNT(1) FROM (SELECT DISTINCT uuid FROM adsRecord " +
                                    "WHERE adsType IN (" + FenriVex.Companion.buildPlaceholders(types.size) + ") AND event IN (?) AND timeStamp BETWEEN ? AND ?)"
                            val args = ArrayList<String>()
                            for (type in types) {
                                args.add(type.toString())
                            }
                            args.add(1.toString()) // event = 1 for click
                            args.add(range[0].toString())
                            args.add(range[1].toString())
                            val count = tracker.queryCount(sql, args.toTypedArray())
                            if (count >= adClickLimit) {
                                reasons.append("ad click count exceeds limit")
                                callback.onError(reasons.toString())
                                return
                            }
                        }
                    }

                    // 检查高CTR限制
                    val highCtrLimit = prefs.getInt("high_ctr_limit", 0)
                    val highCtrShowCount = prefs.getInt("high_ctr_show_count", 0)
                    // Both values must be positive; requiring showCount to reach highCtrShowCount
                    // (at least 1) before dividing also keeps the division below from dividing by
                    // zero.
                    if (highCtrLimit > 0 && highCtrShowCount > 0) {
                        val types = prefs.getIntArray(
                            "high_ctr_ad_types",
                            intArrayOf(
                                UniAds.AdsType.REWARD_VIDEO.value, UniAds.AdsType.FULLSCREEN_VIDEO.value,
                                UniAds.AdsType.INTERSTITIAL_EXPRESS.value, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS.value
                            )
                        )
                        if (types != null && types.size != 0) {
                            val range = FenriVex.last24HourRange()
                            val sql = "SELECT COUNT(1) FROM (SELECT DISTINCT uuid FROM adsRecord " +
                                    "WHERE adsType IN (" + FenriVex.Companion.buildPlaceholders(types.size) + ") AND event IN (?) AND timeStamp BETWEEN ? AND ?)"
                            val args = ArrayList<String>()
                            for (type in types) {
                                args.add(type.toString())
                            }
                            args.add(0.toString()) // event = 0 for show
                            args.add(range[0].toString())
                            args.add(range[1].toString())
                            val showCount = tracker.queryCount(sql, args.toTypedArray())
                            if (showCount >= highCtrShowCount) {
                                // 需要检查点击数
                                args.clear()
                                for (type in types) {
                                    args.add(type.toString())
                                }
                                args.add(1.toString()) // event = 1 for click
                                args.add(range[0].toString())
                                args.add(range[1].toString())
                                val clickCount = tracker.queryCount(sql, args.toTypedArray())
                                // Integer percentage rounded down: 12 clicked ads out of 30 shown
                                // gives 12*100/30 = 40, so a limit of 40 rejects and a limit of 41
                                // lets the load through.
                                val ctr = clickCount * 100 / showCount
                                if (ctr >= highCtrLimit) {
                                    reasons.append("ad ctr exceeds limit")
                                    callback.onError(reasons.toString())
                                    return
                                }
                            }
                        }
                    }

                    // 检查多次点击限制
                    val multiClickLimit = prefs.getInt("ad_multi_click_limit", 0)
                    val multiClickShowCount = prefs.getInt("ad_multi_click_show_count", 0)
                    // Rejects when too many separate ads were each clicked at least
                    // multiClickLimit times; for example limit 3 and count 2 rejects once two
                    // different ads have three or more click rows each in the last 24 hours.
                    if (multiClickLimit > 0 && multiClickShowCount > 0) {
                        val types = prefs.getIntArray(
                            "multi_click_ad_types",
                            intArrayOf(
                                UniAds.AdsType.REWARD_VIDEO.value, UniAds.AdsType.FULLSCREEN_VIDEO.value,
                                UniAds.AdsType.INTERSTITIAL_EXPRESS.value, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS.value,
                                UniAds.AdsType.NATIVE_EXPRESS.value, UniAds.AdsType.BANNER_EXPRESS.value
                            )
                        )
                        if (types != null && types.size != 0) {
                            val range = FenriVex.last24HourRange()
                            // Unlike the queries above, the click event and the time bounds are
                            // written into the SQL text, so only the type values are bound; args
                            // holds exactly one value per placeholder.
                            val sql = "SELECT COUNT(*) from (SELECT COUNT(uuid) as count FROM adsRecord " +
                                    "WHERE adsType IN (" + FenriVex.Companion.buildPlaceholders(types.size) + ") AND event IN (1) AND timeStamp BETWEEN " +
                                    range[0] + " AND " + range[1] + " GROUP BY uuid ORDER BY count DESC) WHERE count >= " + multiClickLimit
                            val args = ArrayList<String>()
                            for (type in types) {
                                args.add(type.toString())
                            }
                            val count = tracker.queryCount(sql, args.toTypedArray())
                            if (count >= multiClickShowCount) {
                                reasons.append("ad multi click exceeds limit")
                                callback.onError(reasons.toString())
                                return
                            }
                        }
                    }
                }
            }

            // Reached when no check failed, including the case where "enabled" is false and no VPN
            // block applies.
            callback.onLoaded()
        }
    }

    // 通过ContentProvider执行原始SQL，返回首行第一列的整数值
    fun queryCount(sql: String, args: Array<String>?): Int {
        // Returned when the provider client is missing, the call throws, no rows come back, or the
        // first column's type code is not 1.
        val resultInt = 0

        // An unstable client lets a crash in the provider process raise an exception here, which
        // the catch below logs, instead of killing this process.
        val client = app.contentResolver.acquireUnstableContentProviderClient(authority)
        var result: Bundle? = null
        if (client != null) {
            try {
                val extras = args?.let { Bundle().apply { putStringArray("selection_args", it) } }
                // "query_raw" carries the SQL as the call's argument and the bind values under
                // "selection_args"; with null args no extras bundle is sent.
                result = client.call("query_raw", sql, extras)
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // The client is released in finally, so it is released whether the call succeeds
                // or throws.
                client.release()
            }
        }

        if (result != null) {
            // The bundle must use this class loader before the ResultRow parcelables inside it can
            // be read.
            result.classLoader = javaClass.classLoader
            val resultRows = result.getParcelableArray("rows")
            if (resultRows != null && resultRows.isNotEmpty()) {
                val row = resultRows[0]
                if (row != null && row is ResultRow) {
                    val fieldType = row.fieldTypes[0]
                    // Only the first column of the first row is read, and only when its type code
                    // is 1; it is then returned as an Int.
                    if (fieldType == 1) {
                        if (fieldType != 1) {
                            throw IllegalArgumentException("Field is not integer")
                        }
                        return row.values[0] as Int
                    }
                }
            }
        }

        return resultInt
    }


    /**
     * Created with a main-thread handler, so onChange arrives on the main thread and hands the
     * provider query to the executor.
     */
    class LtvObserver(private val tracker: AppFenriVex, handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            tracker.executor.execute {
                val prefs = tracker.prefs
                // Reads the thresholds again on each change, so remote updates take effect; a
                // changed threshold also produces a new key and event name through ltvKey.
                val ltv50Threshold = prefs.getInt("ltv_50_threshold", 35)
                val ltv30Threshold = prefs.getInt("ltv_30_threshold", 60)
                val ltv50Key = ltvKey(ltv50Threshold, "key_has_log_ltv_50")
                val ltv30Key = ltvKey(ltv30Threshold, "key_has_log_ltv_30")
                val ltv50EventName = ltvKey(ltv50Threshold, "ltv_50")
                val ltv30EventName = ltvKey(ltv30Threshold, "ltv_30")
                val hasLtv50 = prefs.getBoolean(ltv50Key, false)
                val hasLtv30 = prefs.getBoolean(ltv30Key, false)
                if (!hasLtv50 || !hasLtv30) {
                    val args = ArrayList<String>()
                    args.add(2.toString())
                    // Sums the price of every paid-show row (event 2) across the whole table, not
                    // only the last 24 hours.
                    val sum = tracker.queryCount("SELECT SUM(price) FROM adsRecord WHERE event = ?", args.toTypedArray())
                    // A threshold is compared after multiplying by 1000: with the default 35 the
                    // sum must reach 35000. The flag is checked again right before it is set, so
                    // each event is logged once per threshold.
                    if (sum >= ltv50Threshold * 1000 && !prefs.getBoolean(ltv50Key, false)) {
                        val editor = prefs.edit()
                        editor.setBoolean(ltv50Key, true)
                        editor.save()
                        tracker.logPaidEvent(ltv50EventName)
                    }

                    if (sum >= ltv30Threshold * 1000 && !prefs.getBoolean(ltv30Key, false)) {
                        val editor = prefs.edit()
                        editor.setBoolean(ltv30Key, true)
                        editor.save()
                        tracker.logPaidEvent(ltv30EventName)
                    }

                    // After both flags are stored, the observer unregisters itself and clears the
                    // field, so no further provider changes trigger queries.
                    if (prefs.getBoolean(ltv50Key, false) && prefs.getBoolean(ltv30Key, false) && tracker.observer != null) {
                        try {
                            tracker.app.contentResolver.unregisterContentObserver(tracker.observer!!)
                        } catch (e: Exception) {
                        }

                        tracker.observer = null
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun logPaidEvent(eventName: String) {
        val bundle = Bundle()
        bundle.toString()
        val prefs = this.prefs
        val channel = prefs.getInt("ad_paid_log_channel", 0)
        val app = this.app
        if ((channel and 1) != 0 && hasClass("com.google.firebase.analytics.FirebaseAnalytics")) {
            FirebaseAnalytics.getInstance(app).logEvent(eventName, bundle)
        }

        if ((prefs.getInt("ad_paid_log_channel", 0) and 2) != 0 &&
            hasClass("com.facebook.appevents.AppEventsLogger") && com.facebook.FacebookSdk.isInitialized()
        ) {
            AppEventsLogger.newLogger(app).logEvent(eventName, bundle)
        }
    }

    companion object {

        /**
         * Queues a ReportTask on the single-thread executor, so reports run off the calling thread
         * and in the order they were posted.
         */
        @JvmStatic
        fun postReport(
            tracker: AppFenriVex,
            ad: AdBase?,
            event: Int,
            requestInfo: AdRequestInfo?
        ) {
            tracker.executor.execute(ReportTask(tracker, ad, event, requestInfo))
        }

        @JvmStatic
        fun checkMultiClickExit(tracker: AppFenriVex, ad: AdBase?, event: Int) {
            if (event == 1) {
                // 获取广告ID
                val adId = ad!!.requestId?.toString() ?: ""
                val pref = tracker.prefs
                // 从配置中获取阈值和广告类型
                val threshold = pref.getInt("ads_multi_click_exit_app_count", 0)
                val defaultAdsTypes = intArrayOf(
                    UniAds.AdsType.INTERSTITIAL_EXPRESS.value,
                    UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS.value
                )
                val adsTypes = pref.getIntArray("ad_multi_click_exit_app_ads_types", defaultAdsTypes)

                // 检查广告ID是否有效，阈值是否有效，广告类型是否被启用
                if (TextUtils.isEmpty(adId) || threshold <= 0 || adsTypes.isEmpty() || !ArrayUtils.contains(adsTypes, ad.adsType.value)) {
                    return
                }

                val counts = tracker.clickCounts

                // 增加点击计数
                val clickCount = counts[adId]?.plus(1) ?: 1
                counts[adId] = clickCount

                // 检查是否需要退出App
                if (counts.containsKey(adId) && clickCount >= threshold) {
                    val eventParams = HashMap<String, Any?>()
                    eventParams["id"] = ad.requestId
                    eventParams["page_name"] = ad.page.name
                    eventParams["tag"] = ad.tag
                    eventParams["ads_type"] = ad.adsType
                    eventParams["placement"] = ad.placementId
                    eventParams["multi_click_count"] = clickCount

                    EventLogger.sink.logEvent("event_multiple_click_exit_app", eventParams)

                    val appContext = tracker.app
                    // 重启App实现退出效果
                    val packageManager = appContext.packageManager
                    val intent = packageManager.getLaunchIntentForPackage(appContext.packageName)

                    // Without a launcher intent or component the app is not relaunched, but the
                    // process still exits.
                    if (intent != null && intent.component != null) {
                        val componentName = intent.component
                        // makeRestartActivityTask builds an intent that starts the component as
                        // the root of a new task; the added flags also clear the existing task.
                        val mainIntent = Intent.makeRestartActivityTask(componentName)
                        // 设置标志位，清除任务栈
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // 启动新任务
                        appContext.startActivity(mainIntent)
                    }

                    // Terminates the process right after the relaunch request; code after the
                    // caller's call to this method does not run on this path.
                    exitProcess(0)
                }
            }
        }

        @JvmStatic
        fun recordEvent(
            tracker: AppFenriVex,
            ad: AdBase,
            event: Int
        ) {
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(String.format(Locale.ROOT, "%1\$s.uniads_analytics", tracker.app.packageName))
                .build()
            val values = ContentValues()
            values.put("uuid", ad.requestId.toString())
            values.put("adsType", ad.adsType.value)
            values.put("price", ad.bidInfo.requestId)
            values.put("event", event)
            values.put("adsProvider", ad.provider.value)
            // Wall-clock milliseconds, the same clock last24HourRange uses for the BETWEEN window.
            values.put("timeStamp", System.currentTimeMillis())
            tracker.app.contentResolver.insert(uri, values)
        }

        @JvmStatic
        fun reportAd(
            tracker: AppFenriVex,
            ad: AdBase,
            event: Int,
            requestInfo: AdRequestInfo?
        ) {
            val request = Report.AdReportRequest()
            // Event codes map to action types 0→1, 1→2, 3→3 and 2→4; any other code leaves
            // actionType at its default.
            if (event == 0) {
                request.actionType = 1
            } else if (event == 1) {
                request.actionType = 2
            } else if (event == 3) {
                request.actionType = 3
            } else if (event == 2) {
                request.actionType = 4
            }

            // Only show reports carry requestInfo, so only they get adPaidInfo.
            if (requestInfo != null) {
                val paidInfo = Report.AdPaidInfo()
                paidInfo.currency = requestInfo.adUnitId
                paidInfo.precisePrice = requestInfo.requestId
                paidInfo.precisionType = requestInfo.adType
                request.adPaidInfo = paidInfo
            }

            request.uuid = ad.requestId?.toString() ?: "null"
            request.ecpm = ad.bidInfo.requestId
            request.pageName = ad.page.name
            request.placementId = ad.placementId
            request.provider = ad.provider.value
            request.adsType = ad.adsType.name
            request.platform = ad.bidProvider.name
            request.tag = ad.tag
            // Milliseconds since boot, not wall-clock time.
            request.upTime = SystemClock.elapsedRealtime()
            request.gaid = SystemInfo.getAdvertisingId(tracker.app)

            val extra = HashMap<String, String?>()
            val attribute = Attribute(AppPreferences.get(tracker.app).getStore("attribute_helper"))
            // Attribution fields are added only when the stored attribution is valid; otherwise
            // the extra list is sent empty.
            val mapping: Map<String, String?>? = if (attribute.isValid()) {
                val map = HashMap<String, String?>()
                map["mediaSource"] = attribute.mediaSource
                map["adSiteId"] = attribute.adSiteId
                map["adPlanId"] = attribute.adPlanId
                map["adCampaignId"] = attribute.adCampaignId
                map["adCreativeId"] = attribute.adCreativeId
                map
            } else {
                null
            }

            if (mapping != null && mapping.isNotEmpty()) {
                extra.putAll(mapping)
            }

            val entries = ArrayList<Report.AdReportRequest.ExtraEntry>()
            for (entry in extra.entries) {
                val item = Report.AdReportRequest.ExtraEntry()
                item.key = entry.key
                item.value = entry.value
                entries.add(item)
            }

            request.extra = entries.toTypedArray()

            val pending = tracker.pendingReports
            pending.add(request)
            // Snapshot and clear before sending, so a failed item can be added back to pending
            // without changing the list being looped over.
            val snapshot = ArrayList(pending)
            pending.clear()
            for (item in snapshot) {
                try {
                    // The endpoint is chosen the same way as in the init block: channel "B0" uses
                    // a fixed URL, every other channel uses TrackerState.
                    val url = if (TextUtils.equals(ChannelConfig.params["key_channel"] as String?, "B0")) {
                        "https://api.fenrivex.example/tool-api/ad-report"
                    } else {
                        TrackerState.adReportUrl
                    }
                    val response = HttpClient.post(tracker.app, url, item, Report.AdReportResponse::class.java, HttpClient.HttpCallback())
                    // A response code of 0 means the body can be read; each key event is posted
                    // separately to the main handler.
                    if (response.code == 0) {
                        val body = response.body as Report.AdReportResponse?
                        if (body != null) {
                            val keyEvents = body.keyEvents
                            if (keyEvents != null) {
                                for (k in keyEvents) {
                                    tracker.mainHandler.post(KeyEventTask(tracker, k))
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    // 发送失败的请求留待下次重试
                    pending.add(item)
                }
            }
        }

        @JvmStatic
        fun logHourlyAdShow(tracker: AppFenriVex, ad: AdBase?) {
            if (ad != null && ad.adsType != null) {
                if (ad.adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS || ad.adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                    val prefs = tracker.prefs
                    // The flag is set before the age checks, so a first show more than a day after
                    // install still uses up the flag without logging anything.
                    if (!prefs.getBoolean("key_has_log_ad_within_hourly", false)) {
                        val editor = prefs.edit()
                        editor.setBoolean("key_has_log_ad_within_hourly", true)
                        editor.save()
                        val now = System.currentTimeMillis()
                        DeviceIdHelper.load(tracker.app)
                        val installTime = DeviceIdHelper.firstInstallTime
                        // For example, 90 minutes after install logs the 24, 12, 6 and 2 hour
                        // events but not the 1 hour event.
                        val diff = now - installTime
                        if (diff < TimeUnit.DAYS.toMillis(1)) {
                            tracker.logPaidEvent("ad_show_24_hour")
                        }

                        if (diff < TimeUnit.HOURS.toMillis(12)) {
                            tracker.logPaidEvent("ad_show_12_hour")
                        }

                        if (diff < TimeUnit.HOURS.toMillis(6)) {
                            tracker.logPaidEvent("ad_show_6_hour")
                        }

                        if (diff < TimeUnit.HOURS.toMillis(2)) {
                            tracker.logPaidEvent("ad_show_2_hour")
                        }

                        if (diff < TimeUnit.HOURS.toMillis(1)) {
                            tracker.logPaidEvent("ad_show_1_hour")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun logSplashImpression(tracker: AppFenriVex, ad: AdBase?, event: Int) {
            if (event == 0 && ad != null && ad.adsType != null) {
                val adType = ad.adsType
                val tag = ad.tag.lowercase(Locale.getDefault())
                if ((adType == UniAds.AdsType.INTERSTITIAL_EXPRESS || adType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) &&
                    (tag.contains("splash") || tag.contains("recall_"))) {
                    val prefs = tracker.prefs
                    // The stored count starts at 0, so the first qualifying show gives 1.
                    var count = prefs.getInt("event_splash_ad_show_count", 0) + 1
                    val editor = prefs.edit()
                    editor.setInt(count, "event_splash_ad_show_count")
                    editor.save()
                    if (count == 1) {
                        tracker.logPaidEvent("fe_appopen_imp1")
                    }

                    if (count == 2) {
                        tracker.logPaidEvent("fe_appopen_imp2")
                    }

                    if (count == 3) {
                        tracker.logPaidEvent("fe_appopen_imp3")
                    }

                    if (count == 4) {
                        tracker.logPaidEvent("fe_appopen_imp4")
                    }

                    if (count == 5) {
                        tracker.logPaidEvent("fe_appopen_imp5")
                    }
                }
            }
        }

        @JvmStatic
        fun last24HourRange(): LongArray {
            val now = System.currentTimeMillis()
            return longArrayOf(now - TimeUnit.HOURS.toMillis(24), now)
        }

        @JvmStatic
        fun hasClass(className: String): Boolean {
            return try {
                Class.forName(className)
                true
            } catch (e: Throwable) {
                false
            }
        }

        @JvmStatic
        fun buildPlaceholders(count: Int): String {
            if (count >= 1) {
                val builder = StringBuilder(count * 2 - 1)
                builder.append("?")
                for (i in 1 until count) {
                    builder.append(",?")
                }
                return builder.toString()
            }
            throw RuntimeException("No placeholders")
        }

        @JvmStatic
        fun ltvKey(threshold: Int, prefix: String): String = prefix + "_" + threshold

    }
}
