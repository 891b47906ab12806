/*
 * Shows recall notifications with custom layouts and handles the broadcasts their buttons and
 * dismissals send. Callers go through showNotification on the singleton helper. With no icon URL
 * it posts at once. Otherwise it stores a RecallRequest in the shared poster's cache under
 * launchCounter, queues a timeout message with that same number, and starts a Coil load whose
 * listener holds the request. RecallNotificationPoster.showNotification checks that notifications
 * and the channel are enabled, picks an expanded layout from the style string, attaches content,
 * cancel and delete intents, logs an analytics event, posts, and then trims older notifications
 * down to a stored maximum.
 */
package com.brivono.finder.torres.recall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.analytics.EventTracker
import model.RecallData
import app.notification.NotificationReporter
import prefs.AppPreferences as PreferenceStore
import app.widget.WidgetViews
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.ImageRequest
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.guide.LocaleManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Stateless singleton entry point, reached through getInstance. All shared state, such as the
 * request cache, the handlers and the image loader, lives in the lazily built
 * RecallNotificationPoster.
 */
class RecallNotificationHelper {

    /**
     * Builds the broadcast sent when a layout's action view is tapped. The extras match what
     * RecallCancelReceiver reads back, and the cancel type is fixed to "later". The request code
     * is notifyId, so each notification gets its own PendingIntent. FLAG_UPDATE_CURRENT replaces
     * the extras of an existing match with these.
     */
    fun createCancelPendingIntent(data: RecallData, launchCounter: Int, notifyId: Int): PendingIntent {
        val intent = Intent(cancelAction)
        intent.putExtra("key_data", data)
        intent.putExtra("key_recall_cancel_type", "later")
        intent.putExtra("del_launch_counter", launchCounter)
        intent.putExtra("key_notify_id", notifyId)
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. Older releases get only FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(App.AppHelper.getInstance(), notifyId, intent, flags)
    }

    /**
     * Holds everything needed to finish one pending icon load: the arguments of showNotification
     * plus the two callback objects built for it. It is kept in the poster's cache under
     * launchCounter until something takes it out.
     */
    class RecallRequest(
        val data: RecallData,
        val launchStyle: RecallAlertManager.LaunchStyle,
        actionConfig: RecallRouteTable,
        val launchCounter: Int,
        val launchMode: List<Int>,
        val notifyId: Int,
        val handler: RecallImageLoadedHandler?,
        val callback: RecallDrawableLoader?
    )

    /**
     * Action strings are prefixed with the package name. Both they and the lazy poster read
     * App.AppHelper.getInstance(), so the application instance must exist before the companion is
     * first touched.
     */
    companion object {
        /**
         * Exposed as a static field so Java code and intent filters can reach the exact action
         * string.
         */
        @JvmField
        val deleteAction: String = App.AppHelper.getInstance().packageName + ".Action.Recall.Notification.Delete"
        @JvmField
        val cancelAction: String = App.AppHelper.getInstance().packageName + ".Action.Recall.Notification.Cancel"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still yield one helper
         * and one poster.
         */
        val instanceLazy: Lazy<RecallNotificationHelper> = lazy { RecallNotificationHelper() }
        val posterLazy: Lazy<RecallNotificationPoster> = lazy { RecallNotificationPoster(App.AppHelper.getInstance()) }

        fun getInstance(): RecallNotificationHelper = instanceLazy.value
    }

    /**
     * Loads the content's icon with Coil and posts the notification with it. Without an icon URL the
     * route's icon is used at once; a failed load, or one slower than DEFAULT_TIMEOUT_MILLIS, falls
     * back to it too. Pending requests are keyed by launchCounter.
     */
    fun showNotification(context: Context, data: RecallData, launchStyle: RecallAlertManager.LaunchStyle, route: RecallRouteTable, launchCounter: Int, launchMode: List<Int>, notifyId: Int) {
        // Creating the poster on first use also builds its Coil loader and its main-looper
        // handlers.
        val poster = posterLazy.value
        val iconUrl = data.content.iconUrl
        if (iconUrl.isNullOrEmpty()) {
            // Without an icon URL there is nothing to wait for. The drawable comes from
            // data.iconRes and the notification is posted on the calling thread.
            poster.showNotification(ContextCompat.getDrawable(context, data.iconRes), data, launchStyle, launchCounter, notifyId)
            return
        }
        val request = RecallRequest(
            data, launchStyle, route, launchCounter, launchMode, notifyId,
            RecallImageLoadedHandler(poster, poster.cache, data, launchCounter),
            RecallDrawableLoader(poster, launchCounter, poster.cache, context, data)
        )
        // An existing request with the same launchCounter is replaced in the cache. The delayed
        // message below is added alongside any earlier one with the same what, not in place of it.
        poster.cache[launchCounter] = request
        // The message's what equals launchCounter, so RecallMessageHandler can find the matching
        // cache entry once DEFAULT_TIMEOUT_MILLIS has passed.
        poster.handler.sendEmptyMessageDelayed(launchCounter, RecallAlertManager.DEFAULT_TIMEOUT_MILLIS)
        // enqueue returns at once. The result arrives through RecallImageRequestListener, which
        // holds the request and its handler and loader callbacks.
        poster.imageLoader.enqueue(
            ImageRequest.Builder(context).data(iconUrl).listener(RecallImageRequestListener(request)).build()
        )
    }

    /**
     * Handles the broadcast from createCancelPendingIntent: it records the click and then removes
     * the notification itself.
     */
    class RecallCancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                // A broadcast without the data or the cancel type is ignored entirely, so nothing
                // is tracked and nothing is cancelled.
                val data = intent.getParcelableExtra<RecallData>("key_data") ?: return
                val stringExtra = intent.getStringExtra("key_recall_cancel_type") ?: return
                // A missing counter or notify id falls back to -1.
                val intExtra = intent.getIntExtra("del_launch_counter", -1)
                RecallUtil.trackDialogClick(stringExtra, data, intExtra, hashMapOf("present_mod" to "notification"))
                val notifyId = intent.getIntExtra("key_notify_id", -1)
                // Any exception from cancel is swallowed, so a failed cancel never reaches the
                // broadcast framework.
                try {
                    NotificationManagerCompat.from(context).cancel(notifyId)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Records a "notification_remove" click when a broadcast carries the same extras the delete
     * intent uses. It never cancels anything, since the notification is already gone at that
     * point.
     */
    class RecallRemoveReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val recallData = intent.getParcelableExtra<RecallData>("key_data")
                val intExtra = intent.getIntExtra("del_launch_counter", -1)
                // Without a RecallData extra nothing is tracked. The counter alone is not enough.
                if (recallData != null) {
                    RecallUtil.trackDialogClick("notification_remove", recallData, intExtra, hashMapOf("present_mod" to "notification"))
                }
            }
        }
    }

    /**
     * Owns the state shared by one posting flow: the pending-request cache, the Coil loader, the
     * timeout handler and a handler for delayed follow-up tasks. It is created once through
     * posterLazy.
     */
    class RecallNotificationPoster(val context: Context) {
        /**
         * A concurrent map, so entries can be added and removed from more than one thread without
         * extra locking.
         */
        val cache = ConcurrentHashMap<Int, RecallRequest>()
        /**
         * Registering GifDecoder lets animated GIF icon URLs decode as well as static images.
         */
        val imageLoader: ImageLoader = ImageLoader.Builder(App.AppHelper.getInstance())
            .components { add(GifDecoder.Factory()) }
            .build()
        /**
         * Main-looper handler for posting runnables, created only when first needed.
         */
        val delayHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
        /**
         * Messages queued here, such as the icon timeout, are handled by RecallMessageHandler with
         * this poster as its target.
         */
        val handler = Handler(Looper.getMainLooper(), RecallMessageHandler(this))

        fun reportNewsAction(data: RecallData) {
            // Only scenes whose dollar segment counts as news are forwarded to RecallAlertManager.
            // Others are ignored.
            if (RecallUtil.run { RecallUtil.extractDollarSegment(data.scene).isNews() }) {
                RecallAlertManager.instanceLazy.value.reportNewsAction(data.content)
            }
        }

        /**
         * A loaded drawable is drawn as a bitmap into the given view id. Without one, the layout
         * falls back to the resource iconRes, so the icon view is never left unset.
         */
        private fun bindIcon(views: RemoteViews, iconDrawable: Drawable?, iconRes: Int) {
            if (iconDrawable != null) {
                views.setImageViewBitmap(2131362194, iconDrawable.toBitmap())
            } else {
                views.setImageViewResource(2131362194, iconRes)
            }
        }

        /**
         * Must be able to reach the notification manager. Every early return logs
         * "popup_notification_fail" with a reason and posts nothing.
         */
        fun showNotification(iconDrawable: Drawable?, data: RecallData, launchStyle: RecallAlertManager.LaunchStyle, launchCounter: Int, notifyId: Int) {
            val app = App.AppHelper.getInstance()
            val from = NotificationManagerCompat.from(app)
            if (!from.areNotificationsEnabled()) {
                val linkedHashMap = LinkedHashMap<String, Any?>()
                linkedHashMap["reason"] = "notification_disable"
                EventTracker.sendEvent("popup_notification_fail", linkedHashMap, null)
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Channels exist only from API 26. The old "heartfit_" channel is deleted, and
            // "heartfit" is created silent, with no vibration and high importance.
            if (sdkInt >= 26) {
                from.deleteNotificationChannel("heartfit_")
                val channel = NotificationChannel("heartfit", app.resources.getString(R.string.app_name_common), NotificationManager.IMPORTANCE_HIGH)
                channel.setSound(null, AudioAttributes.Builder().setUsage(5).build())
                channel.enableVibration(false)
                channel.setVibrationPattern(longArrayOf(0L))
                // Once a channel exists, creating it again does not override the importance the
                // user has set. Reading it back therefore shows the user's real choice.
                from.createNotificationChannel(channel)
                val notificationChannel = from.getNotificationChannel("heartfit")
                // An importance of zero means the channel is switched off. The failure is logged
                // as "channel_disable" and nothing is posted.
                if (notificationChannel != null && notificationChannel.importance == 0) {
                    val linkedHashMap2 = LinkedHashMap<String, Any?>()
                    linkedHashMap2["reason"] = "channel_disable"
                    EventTracker.sendEvent("popup_notification_fail", linkedHashMap2, null)
                    return
                }
            }
            // Auto-cancel removes the notification when its content intent fires. The small and
            // large icons both come from the app icon.
            val builder = NotificationCompat.Builder(app, "heartfit")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.icon)
                .setOngoing(false)
                .setContentTitle(app.resources.getString(R.string.app_name_common))
                .setDefaults(8)
                .setVibrate(null)
                .setLargeIcon(BitmapFactory.decodeResource(app.resources, R.mipmap.icon))
            val flags = if (sdkInt >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            // Tapping the body starts data.launchIntent. Reusing notifyId as the request code
            // keeps this PendingIntent apart from other notifications' ones.
            val activity = PendingIntent.getActivity(App.AppHelper.getInstance(), notifyId, data.launchIntent, flags)
            builder.setContentIntent(activity)

            // Expanded layout chosen by the recall style
            val widgetViews = WidgetViews
            // Each known style string selects one layout and one binding recipe. Any other string,
            // including an unknown one, goes to WidgetViews.buildViews.
            val style = data.style
            val content = data.content
            val iconRes = data.iconRes
            val views: RemoteViews
            when (style) {
                "notification_news_90_style10" -> {
                    // News styles use bindImage with the loaded drawable, and bindContent fills
                    // their text fields.
                    views = RemoteViews("com.brivono.finder.torres", 2131558644)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                }
                "notification_news_90_style11" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558645)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                }
                "notification_weather_160_style1" -> {
                    // Weather 160 styles fill title, subtitle, detail and action text, and tapping
                    // the action view sends the cancel broadcast.
                    views = RemoteViews("com.brivono.finder.torres", 2131558631)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_weather_160_style2" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558632)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_weather_160_style3" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558633)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    // Unlike the other 160 styles, this one sets no action text and attaches the
                    // cancel intent to a different view id.
                    views.setOnClickPendingIntent(2131362191, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_weather_160_style4" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558634)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_weather_160_style5" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558635)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_weather_40_style1" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558636)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    // The 40 styles fill only title and detail, and pass two further view ids to
                    // WidgetViews.setupView.
                    WidgetViews.setupView(views, 2131362611)
                    WidgetViews.setupView(views, 2131362135)
                }
                "notification_weather_40_style2" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558639)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    WidgetViews.setupView(views, 2131362611)
                    WidgetViews.setupView(views, 2131362135)
                    // On one device model running API 31 or later, the detail text is shrunk to
                    // size 10 in unit 2.
                    if ("SM-G970U1" == Build.MODEL && sdkInt >= 31) {
                        views.setTextViewTextSize(R.id.recall_system_detail, 2, 10.0f)
                    }
                }
                "notification_weather_40_style3" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558640)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    WidgetViews.setupView(views, 2131362611)
                    WidgetViews.setupView(views, 2131362135)
                    if ("SM-G970U1" == Build.MODEL && sdkInt >= 31) {
                        views.setTextViewTextSize(R.id.recall_system_detail, 2, 10.0f)
                    }
                }
                "notification_weather_40_style4" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558638)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    WidgetViews.setupView(views, 2131362611)
                    WidgetViews.setupView(views, 2131362135)
                }
                "notification_weather_40_style5" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558637)
                    bindIcon(views, iconDrawable, iconRes)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    WidgetViews.setupView(views, 2131362611)
                    WidgetViews.setupView(views, 2131362135)
                }
                "notification_news_160_style2" -> {
                    // Styles 2 and 7 of this group fill only title and subtitle and have no cancel
                    // action.
                    views = RemoteViews("com.brivono.finder.torres", 2131558627)
                    widgetViews.bindImage(views, data, iconDrawable)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                }
                "notification_news_160_style5" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558628)
                    widgetViews.bindImage(views, data, iconDrawable)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_news_160_style6" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558629)
                    widgetViews.bindImage(views, data, iconDrawable)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                    views.setTextViewText(R.id.recall_system_detail, content.detail)
                    views.setTextViewText(2131362792, content.actionText)
                    views.setOnClickPendingIntent(2131362792, RecallNotificationHelper.getInstance().createCancelPendingIntent(data, launchCounter, notifyId))
                }
                "notification_news_160_style7" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558630)
                    widgetViews.bindImage(views, data, iconDrawable)
                    views.setTextViewText(R.id.recall_system_title, content.title)
                    views.setTextViewText(2131362781, content.subTitle)
                }
                "notification_news_90_style1" -> {
                    // Styles 1 to 3 of this group also call bindExtraContent. Styles 4, 7 and 8 do
                    // not.
                    views = RemoteViews("com.brivono.finder.torres", 2131558643)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                    widgetViews.bindExtraContent(views, content)
                }
                "notification_news_90_style2" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558646)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                    widgetViews.bindExtraContent(views, content)
                }
                "notification_news_90_style3" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558647)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                    widgetViews.bindExtraContent(views, content)
                }
                "notification_news_90_style4" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558648)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                }
                "notification_news_90_style5" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558649)
                    // Unlike the other news 90 styles, style 5 shows the plain icon through
                    // bindIcon instead of bindImage.
                    bindIcon(views, iconDrawable, iconRes)
                    widgetViews.bindContent(views, content)
                }
                "notification_news_90_style7" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558650)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                }
                "notification_news_90_style8" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558651)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                }
                "notification_news_90_style9" -> {
                    views = RemoteViews("com.brivono.finder.torres", 2131558652)
                    widgetViews.bindImage(views, data, iconDrawable)
                    widgetViews.bindContent(views, content)
                    // Style 9 also sets the subtitle after bindContent, so this value wins if both
                    // write the same view.
                    views.setTextViewText(2131362781, content.subTitle)
                }
                else -> views = WidgetViews.buildViews(data, iconDrawable)
            }

            // Collapsed layout
            val collapsedViews = RemoteViews("com.brivono.finder.torres", 2131558641)
            bindIcon(collapsedViews, iconDrawable, iconRes)
            // The collapsed detail text comes from LocaleManager's context, so it follows that
            // context's locale rather than the app's.
            val string = LocaleManager.mContext.resources.getString(R.string.tap_reports_des)
            collapsedViews.setTextViewText(R.id.recall_system_title, content.title)
            collapsedViews.setTextViewText(R.id.recall_system_detail, string)
            builder.setGroupSummary(false)
            // Each notifyId gets its own group name, so recall notifications are not bundled under
            // a shared summary.
            builder.setGroup("heartfit_$notifyId")
            // From API 31 the system places custom layouts inside its own template. The compact
            // layout is used for the collapsed view and the style layout for the expanded one. On
            // older releases the style layout fills the normal view.
            if (sdkInt >= 31) {
                builder.setContent(collapsedViews)
                builder.setCustomContentView(collapsedViews)
                builder.setCustomBigContentView(views)
            } else {
                builder.setContent(views)
                builder.setCustomContentView(views)
            }
            // The heads-up view always uses the style layout, whatever the API level.
            builder.setCustomHeadsUpContentView(views)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setOnlyAlertOnce(false)
            // Swiping the notification away sends this broadcast. It uses the same request code as
            // the cancel intent, but its action differs, so the two PendingIntents stay separate.
            val intent = Intent(deleteAction)
            intent.putExtra("key_data", data)
            intent.putExtra("del_launch_counter", launchCounter)
            intent.putExtra("key_notify_id", notifyId)
            val broadcast = PendingIntent.getBroadcast(app, notifyId, intent, if (sdkInt >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setDeleteIntent(broadcast)

            // The launch event records style, counter, scene and trigger, plus environment tags
            // only when buildEnvironmentTags returns any.
            val styleText = launchStyle.styleSummary()
            val params = LinkedHashMap<String, Any?>()
            params["style"] = styleText
            params["launch_counter"] = launchCounter
            params["scene"] = data.scene
            params["glb_trigger"] = data.glbTrigger
            val environmentTags = RecallUtil.buildEnvironmentTags(App.AppHelper.getInstance())
            if (environmentTags != null) {
                params["fsi_env"] = environmentTags
            }
            RecallUtil.putNotificationFields(params, content)
            // The event is sent before notify, so it is logged even if posting below throws.
            EventTracker.sendEvent("event_recall_notification_dialog_launch", params, null)
            val notification = builder.build()
            NotificationReporter.report(app, notification)
            from.notify(notifyId, notification)

            // Cancel the surplus recall notifications beyond the configured maximum
            try {
                // activeNotifications lists only this app's own notifications, so the trim never
                // touches other apps.
                val notificationManager = app.getSystemService("notification") as NotificationManager
                val activeNotifications = notificationManager.activeNotifications
                val recallNotifications = ArrayList<StatusBarNotification>()
                for (statusBarNotification in activeNotifications) {
                    // Notifications with id 10864 are never counted or cancelled.
                    if (statusBarNotification.id != 10864) {
                        recallNotifications.add(statusBarNotification)
                    }
                }
                // Sorted oldest first by postTime, so the slice below holds the oldest ones.
                val sorted = recallNotifications.sortedWith(compareBy { it.postTime })
                // The limit comes from the "page_recall" preferences and defaults to 3. For
                // example, 5 counted notifications with a limit of 3 cancel the 2 oldest. With a
                // limit of 0, every counted notification is cancelled, including the one just
                // posted.
                val maxCount = PreferenceStore.get(app).prefs("page_recall").getInt("key_rc_max_n_t_count", 3)
                if (sorted.size > maxCount) {
                    for (statusBarNotification in sorted.subList(0, sorted.size - maxCount)) {
                        notificationManager.cancel(statusBarNotification.id)
                    }
                }
            } catch (e: Exception) {
            }
            val map = hashMapOf("present_mod" to "notification")
            // Runs NotificationCancelTask on the main looper 500 ms after posting. The task
            // receives the notify id, this poster, the data, the counter and the present_mod tag.
            delayHandlerLazy.value.postDelayed(NotificationCancelTask(app, notifyId, this, data, launchCounter, map), 500L)
        }
    }
}
