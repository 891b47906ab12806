/*
 * Turns a recall trigger into notifications. alert extracts a scene segment and counts the call.
 * On an IO coroutine it fetches content from RecallPolicyParser, resolves a route from
 * RecallRouteTable and picks texts for each launch mode into a LaunchStyle. It then switches to
 * Main and, for each notification mode, builds an intent to CommSimplifyFunActivity with tracking
 * extras, wraps it in RecallData and hands it to RecallNotificationHelper. Both counters are
 * shared by all calls on an instance. reportNewsAction reports action 1 for news content through
 * ReportNewsActionTask.
 */
package com.brivono.finder.torres.recall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.zenralix.news.nano.NewsProto
import com.brivono.finder.torres.App
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.RecallContentEntity
import model.RecallData

class RecallAlertManager(val context: Context) {

    /**
     * Incremented once for each alert that passes the scene checks, before content is fetched, so
     * calls that later find no content or route still count. The value is passed on as
     * launch_counter.
     */
    val triggerCounter = AtomicInteger(0)
    /**
     * addAndGet runs before use, so the first notification id is 1001. Each posted notification
     * takes a fresh id.
     */
    val notifyIdCounter = AtomicInteger(1000)

    fun alert(
        scene: String?,
        trigger: Int,
        extras: Bundle?,
        context: Context
    ) {
        // Nothing is posted when the scene is empty, has no dollar segment, or later yields no
        // content, no route or no notification mode.
        if (scene.isNullOrEmpty()) return
        val regexScene = RecallUtil.extractDollarSegment(scene) ?: return

        var triggerExtras: Parcelable? = extras
        // Taken on the calling thread before launching, so the counter value reflects call order,
        // not coroutine completion order.
        val launchCounter = triggerCounter.addAndGet(1)
        GlobalScope.launch(Dispatchers.IO) {
            // News scenes are peeked from the news source, all others by scene with the trigger
            // extras. A null result ends the coroutine silently.
            val contentEntity = if (RecallUtil.run { regexScene.isNews() }) {
                RecallPolicyParser.getInstance().peekNews(regexScene)
            } else {
                RecallPolicyParser.getInstance()
                    .peekRecallContentByScene(regexScene, extras)
            } ?: return@launch

            // An action with no entry in the route table drops the alert.
            val route = RecallRouteTable.routes[contentEntity.action] ?: return@launch
            // Only modes 1 to 4 are kept, and an empty result becomes [3]. For example, [0]
            // becomes [3], one notification, while [5, 2] becomes [2], which sets only the dialog
            // and posts nothing below.
            val weatherStyle = contentEntity.launchModes.filter { it in 1..4 }
                .ifEmpty { listOf(3) }

            // 3、4 为通知样式，1、2 为弹窗样式，同类取最后一个
            var notification: String? = null
            var dialog: String? = null
            var fsiDialog: String? = null
            // Each mode overwrites the text of its class, so for [3, 4] the notification style is
            // drawn twice and the second draw is kept.
            for (style in weatherStyle) {
                when (style) {
                    3, 4 -> {
                        // Without configured notification styles, the parser's fallback template
                        // is used.
                        notification = if (contentEntity.notificationStyles.isEmpty()) {
                            RecallPolicyParser.getInstance().versionFallbackWxNtfTemplate
                        } else {
                            contentEntity.notificationStyles.random()
                        }
                        fsiDialog = RecallUtil.pickRandomTitle(contentEntity)
                    }
                    1, 2 -> {
                        dialog = RecallUtil.pickRandomTitle(contentEntity)
                    }
                }
            }
            val launchStyle = LaunchStyle(
                notification = notification,
                dialog = dialog,
                fsiDialog = fsiDialog,
            )
            // The titles are updated with the chosen styles before anything is posted.
            RecallUtil.updateRecallTitle(contentEntity, launchStyle)

            // 切回主线程发通知
            withContext(Dispatchers.Main) {
                // The same mode list is walked again. [3, 4] posts two notifications with one
                // shared style name but separate notify ids, and modes 1 and 2 post nothing here.
                weatherStyle.forEach { style ->
                    when (style) {
                        3, 4 -> {
                            val extraTrigger = triggerExtras
                            // A null style skips only this mode, not the remaining ones.
                            val styleName = launchStyle.notification ?: return@forEach
                            val notifyId = notifyIdCounter.addAndGet(1)
                            // The instance's context is used explicitly, not the alert parameter
                            // of the same name.
                            val appContext = this@RecallAlertManager.context
                            // News handling is decided from the content's own scene, not from the
                            // scene passed to alert.
                            val recallScene = RecallUtil.extractDollarSegment(contentEntity.scene)
                            val finalIntent = Intent(appContext, CommSimplifyFunActivity::class.java)
                            val isNews = RecallUtil.run { recallScene.isNews() }
                            val iconUrl = contentEntity.iconUrl
                            val contentExtra = contentEntity.extra
                            if (isNews) {
                                val bytes = if (contentExtra == null) {
                                    null
                                } else {
                                    // The extra is marshalled into a raw byte array. The parcel is
                                    // recycled only after marshall has copied the data out.
                                    val parcel = Parcel.obtain()
                                    contentExtra.writeToParcel(parcel, 0)
                                    val data = parcel.marshall()
                                    parcel.recycle()
                                    data
                                }
                                finalIntent.putExtra("extra_tr_data", bytes)
                                finalIntent.putExtra("key_report_if_need", true)
                                if (contentExtra is NewsProto.NewsInfo) {
                                    finalIntent.putExtra("template_id", contentExtra.templateId)
                                    finalIntent.putExtra("id", contentExtra.id)
                                    finalIntent.putExtra("category", contentExtra.category)
                                }
                                if (iconUrl != null) {
                                    finalIntent.putExtra("icon_url", iconUrl)
                                }
                            }
                            // The extra is also attached as a Parcelable, so news items carry it
                            // in both forms.
                            if (contentExtra != null) {
                                finalIntent.putExtra("key_content_extra", contentExtra)
                            }
                            if (extraTrigger != null) {
                                finalIntent.putExtra("key_trigger_extra", extraTrigger)
                            }
                            finalIntent.putExtra("key_notify_id", notifyId)
                            finalIntent.putExtra("key_function_type", route.funType)
                            finalIntent.putExtra("key_is_from_recall", true)
                            finalIntent.putExtra("key_track_click_in_task_activity", true)
                            // Assigning flags replaces any earlier flags, so only CLEAR_TOP and
                            // CLEAR_TASK remain.
                            finalIntent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            // Tracking bundle for the click. The group and icon are added only
                            // when non-empty, while the intent's icon_url above needs only
                            // non-null.
                            finalIntent.putExtra(
                                "n_ck_used",
                                bundleOf().apply {
                                    putString("style", styleName)
                                    putString("launch_style", launchStyle.styleSummary())
                                    putInt("glb_trigger", trigger)
                                    putInt("launch_counter", launchCounter)
                                    putString("scene", scene)
                                    putString("title", contentEntity.title)
                                    putString("content", contentEntity.content)
                                    putString("jump_act", contentEntity.action)
                                    if (contentEntity.group.isNotEmpty()) {
                                        putString("content_group", contentEntity.group)
                                    }
                                    putString("content_language", contentEntity.language)
                                    if (!iconUrl.isNullOrEmpty()) {
                                        putString("icon_url", iconUrl)
                                    }
                                    if (contentExtra is NewsProto.NewsInfo) {
                                        putLong("template_ID", contentExtra.templateId)
                                        putLong("id", contentExtra.id)
                                        putString("category", contentExtra.category)
                                    }
                                    putString("present_mod", "notification")
                                },
                            )
                            val iconRes = route.icon.iconRes
                            // The arguments are positional, so their order must match RecallData's
                            // constructor.
                            val alertInfo = RecallData(
                                route.funType,
                                scene,
                                contentEntity,
                                finalIntent,
                                iconRes,
                                extraTrigger,
                                styleName,
                                style,
                                launchStyle.styleSummary(),
                                trigger
                            )
                            val notificationHelper = RecallNotificationHelper.getInstance()
                            // The full mode list and launch counter are passed along with this
                            // notification's own id.
                            notificationHelper.showNotification(
                                appContext,
                                alertInfo,
                                launchStyle,
                                route,
                                launchCounter,
                                weatherStyle,
                                notifyId
                            )
                        }
                    }
                }
            }
        }
    }

    /** Tells the news feed that a news item was shown. */
    fun reportNewsAction(content: RecallContentEntity) {
        // Only NewsInfo extras are reported. Any other extra type, or none, returns without work.
        val newsInfo = content.extra as? NewsProto.NewsInfo ?: return
        // Fire-and-forget on IO with action code 1, so the caller does not wait for the report.
        GlobalScope.launch(Dispatchers.IO) { ReportNewsActionTask(newsInfo, 1)() }
    }

    data class LaunchStyle(
        val notification: String? = null,
        val dialog: String? = null,
        val fsiDialog: String? = null,
    ) {
        /**
         * Lists the non-empty texts by name. Notification only gives "notification", both give
         * "notification, dialog", and neither gives an empty string. fsiDialog is never included.
         */
        fun styleSummary(): String {
            return listOfNotNull(
                notification.takeIf { !it.isNullOrEmpty() }?.let { "notification" },
                dialog.takeIf { !it.isNullOrEmpty() }?.let { "dialog" },
            ).joinToString { it }
        }
    }

    companion object {
        /**
         * Built on first access with the application instance, then reused.
         */
        val instanceLazy: Lazy<RecallAlertManager> = lazy { RecallAlertManager(App.getInstance()) }
        /**
         * 15 seconds expressed in milliseconds, that is 15000.
         */
        val DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15)
    }
}
