/*
 * Gathers helpers for recall dialogs and notifications. buildEventMap merges a RecallData's scene,
 * style and trigger with a device-environment tag string and the content fields from
 * putNotificationFields. trackDialogShow and trackDialogClick extend that map with launch data,
 * the negated preference flag and caller entries, then send it through EventTracker. Other helpers
 * pick titles, cut dollar-delimited segments, fill track placeholders from a Bundle and queue
 * image loads. updateRecallTitle suspends to read the first news response and then overwrites the
 * content's title in place, so a changed title shows up only in maps built after it returns.
 */
package com.brivono.finder.torres.recall

import app.analytics.EventTracker
import android.app.KeyguardManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.Display
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.ImageRequest
import com.zenralix.news.nano.NewsProto.NewsInfo
import com.zenralix.news.nano.NewsProto.NewsResponse
import com.brivono.finder.torres.App
import com.brivono.finder.torres.api.news.ServiceFactory
import com.brivono.finder.torres.api.weather.LazyProvider
import model.RecallContentEntity
import model.RecallData
import model.RecallImage
import prefs.AppPreferences
import app.util2.LocaleUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

object RecallUtil {
    /** The dialog templates of UiTemplate. */
    @Suppress("UNCHECKED_CAST")
    val newsLazy: Lazy<List<String>> = lazy { ServiceFactory(3).invoke() as List<String> }

    /** The notification templates of UiTemplate. */
    @Suppress("UNCHECKED_CAST")
    val weatherLazy: Lazy<List<String>> = lazy { LazyProvider(1).invoke() as List<String> }

    /** A news scene takes its content from the news feed instead of the recall contents. */
    @JvmStatic
    fun String?.isNews(): Boolean = this?.contains("news") == true

    /**
     * 将recallData的scene,style,glb_trigger,环境标签及content 放入dialog事件的map中，然后返回
     */
    @JvmStatic
    fun buildEventMap(c: RecallData): LinkedHashMap<String, Any?> {
        // A LinkedHashMap keeps insertion order, so events list scene, style, glb_trigger,
        // fsi_env, then the content keys, and the trackers' extra keys after those.
        val map = LinkedHashMap<String, Any?>()
        map["scene"] = c.scene
        map["style"] = c.style
        map["glb_trigger"] = c.glbTrigger
        map["fsi_env"] = buildEnvironmentTags(App.getInstance())
        val content = c.content
        putNotificationFields(map, content)
        return map
    }

    /**
     * 随机选择标题
     */
    @JvmStatic
    fun pickRandomTitle(c: RecallContentEntity): String {
        val titles = c.titles
        // An empty list falls back to the parser's template; otherwise each entry is equally
        // likely, so a duplicated title is picked more often.
        if (titles.isEmpty()) {
            return RecallPolicyParser.getInstance().versionFallbackWxDlgTemplate
        }
        return titles.random()
    }

    /**
     * Joins tags with "|", for example
     * "display_state_on|power_screen_on|power_interactive|keyguard_device_unlocked|keyguard_device_secure|keyguard_unlocked|keyguard_secure|verify_true|app_env_false".
     */
    @JvmStatic
    fun buildEnvironmentTags(app: App): String {
        val array = mutableListOf<String>()
        // Any Throwable from the system services is swallowed: tags added before the failure stay,
        // later device tags are skipped, and the verify and app_env tags are still appended.
        try {
            val dm = app.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val km = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val pm = app.getSystemService(Context.POWER_SERVICE) as PowerManager
            val state = dm.getDisplay(Display.DEFAULT_DISPLAY).state
            when (state) {
                Display.STATE_OFF -> array.add("display_state_off")
                Display.STATE_DOZE -> array.add("display_state_doze")
                Display.STATE_DOZE_SUSPEND -> array.add("display_state_doze_suspend")
                Display.STATE_ON_SUSPEND -> array.add("display_state_on_suspend")
                Display.STATE_ON -> array.add("display_state_on")
                Display.STATE_VR -> array.add("display_state_vr")
                else -> array.add("display_state_unknown")
            }
            if (pm.isScreenOn) {
                array.add("power_screen_on")
            } else {
                array.add("power_screen_off")
            }
            if (pm.isInteractive) {
                array.add("power_interactive")
            } else {
                array.add("power_not_interactive")
            }
            if (km.isDeviceLocked) {
                array.add("keyguard_device_locked")
            } else {
                array.add("keyguard_device_unlocked")
            }
            if (km.isDeviceSecure) {
                array.add("keyguard_device_secure")
            } else {
                array.add("keyguard_device_unsecure")
            }
            if (km.isKeyguardLocked) {
                array.add("keyguard_locked")
            } else {
                array.add("keyguard_unlocked")
            }
            if (km.isKeyguardSecure) {
                array.add("keyguard_secure")
            } else {
                array.add("keyguard_unsecure")
            }
        } catch (_: Throwable) {
        }
        array.add("verify_${App.getInstance().isVerified}")
        // True only when RecallFlags.enabled is set and the app is not verified.
        array.add("app_env_${RecallFlags.enabled && !App.getInstance().isVerified}")
        return buildString {
            for (i in array.indices) {
                append(array[i])
                if (i < array.lastIndex) {
                    append("|")
                }
            }
        }
    }

    @JvmStatic
    fun isRecallAcWhEnabled(): Boolean {
        // A missing key reads as true, and the trackers send its negation as bk_en, so an unset
        // preference reports false.
        return AppPreferences.from(App.getInstance()).getPrefs("page_recall")
            .getBoolean("recall_key_is_ac_wh_rl", true)
    }

    @JvmStatic
    fun preloadImages(images: Set<RecallImage>) {
        val app = App.getInstance()
        // A new loader is built on every call, and requests are enqueued without targets or
        // listeners, so the load itself is the only effect.
        val imageLoader = ImageLoader.Builder(app)
            .components { add(GifDecoder.Factory()) }
            .build()
        for (image in images) {
            val request = ImageRequest.Builder(app)
                .data(image.url)
            val headers = image.headers.toMap()
            for ((k, v) in headers) {
                // A header that setHeader rejects by throwing is skipped, and the image is still
                // requested with the remaining headers.
                try {
                    request.setHeader(k, v)
                } catch (_: Exception) {
                }
            }
            val req = request.build()
            imageLoader.enqueue(req)
        }
    }

    /**
     * 将content的内容，分别放入map中
     */
    @JvmStatic
    fun putNotificationFields(map: LinkedHashMap<String, Any?>, c: RecallContentEntity) {
        // content_group and icon_url are written only when non-empty, so consumers see the key
        // absent rather than blank.
        if (c.group.isNotEmpty()) map["content_group"] = c.group
        map["title"] = c.title
        map["content"] = c.content
        val iconUrl = c.iconUrl
        if (!iconUrl.isNullOrEmpty()) map["icon_url"] = iconUrl
        val extra = c.extra
        // id and template_ID exist only for news content, whose extra is a NewsInfo.
        if (extra is NewsInfo) {
            map["id"] = extra.id
            map["template_ID"] = extra.templateId
        }
        map["content_language"] = c.language
        map["jump_act"] = c.jumpAct
    }

    /**
     * Null gives null, a string not starting with "$" or containing "news" is returned unchanged,
     * otherwise the text between the first two "$" is returned: "$abc$rest" gives "abc", "$$x"
     * gives "", "$abc" gives null.
     */
    @JvmStatic
    fun extractDollarSegment(value: String?): String? {
        if (value == null) {
            return null
        }
        if (!value.startsWith("$")) {
            return value
        }
        if (value.isNews()) {
            return value
        }
        // Because the value starts with "$", start is always 1.
        val start = value.indexOf("$") + 1
        val end = value.indexOf("$", start)

        if (end < 0) {
            return null // 结束符不存在
        }
        return value.substring(start, end)
    }

    @JvmStatic
    fun replaceTrackPlaceholders(context: Context, content: String?, bundle: Bundle?): String? {
        var result = ""
        if (!content.isNullOrEmpty()) {
            // Only braces around lowercase letters and underscores match; any placeholder other
            // than the two handled below is written back as its own matched text.
            val matcher = Pattern.compile("\\{([a-z_]*)\\}").matcher(content)
            val sb = StringBuffer()
            var lastMatchEnd = -1
            while (matcher.find()) {
                var placeholder: String = matcher.group()
                if (placeholder == "{track_user_area}") {
                    placeholder = if (bundle != null) {
                        bundle.getString("keyAreaName", "")
                    } else {
                        // Without a bundle, an excluded locale throws IllegalArgumentException to
                        // the caller, and any other locale substitutes an empty string.
                        if (LocaleUtils.isLocaleExcluded()) throw IllegalArgumentException()
                        ""
                    }
                } else if (placeholder == "{track_user_name}") {
                    placeholder = if (bundle != null) {
                        bundle.getString("keyFriendName", "")
                    } else {
                        if (LocaleUtils.isLocaleExcluded()) throw IllegalArgumentException()
                        ""
                    }
                }
                // 替换内容按字面量处理
                matcher.appendReplacement(sb, Matcher.quoteReplacement(placeholder))
                lastMatchEnd = matcher.end()
            }

            // With no match the whole content is copied; otherwise only the tail after the last
            // match is added, which matches what appendTail would produce.
            if (lastMatchEnd == -1) {
                // 没有匹配项
                sb.append(content)
            } else if (lastMatchEnd < content.length) {
                sb.append(content.substring(lastMatchEnd))
            }
            result = sb.toString()
        }
        return result
    }

    @JvmStatic
    fun trackDialogClick(
        clickType: String,
        c: RecallData,
        launchCounter: Int,
        customMap: Map<String, Any?>
    ) {
        val map = buildEventMap(c)
        // click_type and from_atmc are set before customMap is merged, so a caller entry with the
        // same key replaces them.
        map["click_type"] = clickType
        map["from_atmc"] = false
        map["launch_style"] = c.launchStyle
        map["launch_counter"] = launchCounter
        map["bk_en"] = !isRecallAcWhEnabled()
        // putAll runs last, so caller entries override any built key, including scene or
        // launch_counter.
        map.putAll(customMap)
        EventTracker.send("event_recall_notification_dialog_click", map, null)
    }

    @JvmStatic
    fun trackDialogShow(
        c: RecallData,
        launchCounter: Int,
        customMap: Map<String, Any?>
    ) {
        // Same map as a click event but without click_type and from_atmc.
        val map = buildEventMap(c)
        map["launch_style"] = c.launchStyle
        map["launch_counter"] = launchCounter
        map["bk_en"] = !isRecallAcWhEnabled()
        map.putAll(customMap)
        EventTracker.send("event_recall_notification_dialog_show", map, null)
    }

    /**
     * 更新召回通知标题内容的方法。
     */
    suspend fun updateRecallTitle(c: RecallContentEntity, launch: RecallAlertManager.LaunchStyle) {
        // Leaves the title unchanged if the launch style has no notification key, the extra is not
        // a NewsInfo, or no response is available.
        val notificationStyleKey = launch.notification ?: return
        val extra = c.extra as? NewsInfo ?: return
        val parser = RecallPolicyParser.getInstance()
        val r = parser.newsRepository
        val response = r.getNewsFirstResponse()
        if (response == null) return
        // A style with no configured limit gets -1, which no title length fits, so the fallback
        // below then picks the shortest title.
        val length =
            response.notificationStyleCharacterLimit.find { it.key == notificationStyleKey }?.value
                ?: -1

        // 按长度从长到短排序，优先选择不超过限制的最长标题
        val showTitles = arrayListOf(*extra.showTitles)
        showTitles.sortByDescending { it.length }

        // With limit 20 and lengths 30, 18 and 12, this picks 18; an empty title also counts as
        // not found and triggers the fallback.
        var result = showTitles.find { it.length <= length }
        if (TextUtils.isEmpty(result)) {
            showTitles.sortBy { it.length }
            // When every title exceeds the limit, the shortest one wins: limit 20 with lengths 30
            // and 25 gives 25.
            result = showTitles.find { it.length >= length }
        }

        // 更新标题
        result?.let { c.title = it }
    }

}
