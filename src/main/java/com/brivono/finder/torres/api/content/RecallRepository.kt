/*
 * Caches a notification response in the recall DataStore and hands out entries from it for a given
 * scene. updateNotification builds a request with the stored or system language and fetches on the
 * IO dispatcher. On success it overwrites the cache and then preloads icons, and on failure it
 * keeps the old cache and swallows the error. freshRecallData and peekNotification fetch inline
 * when the cache has neither notifications nor a ttl. When the ttl, an absolute time in
 * milliseconds, has passed, they launch a detached refresh instead. peekNotification then re-reads
 * the cache, filters it, logs an event and returns one match at random.
 */
package com.brivono.finder.torres.api.content

import app.analytics.EventTracker
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.zenralix.notification.nano.RecallProto
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.recall.RecallRouteTable
import com.brivono.finder.torres.recall.RecallUtil
import model.RecallImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.Result2 as Result

class RecallRepository(val context: Context) {
    suspend fun updateNotification() {
        try {
            val notificationResult = withContext(Dispatchers.IO) {
                try {
                    val request = RecallProto.NotificationRequest()
                    // A stored language wins; a null or empty value falls back to the system
                    // locale's language code.
                    var language = LocaleSettings.sp.getString("locale_language", "") ?: ""
                    if (language.isEmpty()) {
                        val configuration = Resources.getSystem().configuration
                        // From API 24 the configuration holds a locale list whose first entry is
                        // primary; older versions expose a single locale.
                        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            configuration.locales[0]
                        } else {
                            configuration.locale
                        }
                        language = locale.language
                    }
                    request.languageCode = language
                    val response = NewsResult.api.value.getContents(request)
                    // Any unsuccessful response becomes an exception, so the inner catch yields
                    // Failure and the cache is left untouched.
                    if (response.a() && response.b != null) {
                        Result.Success(response.b as RecallProto.NotificationResponse)
                    } else {
                        throw Exception(response.c)
                    }
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            }
            if (notificationResult is Result.Success) {
                context.recallDataStore.updateData {
                    notificationResult.data as RecallProto.NotificationResponse
                }
                // Preloading runs after the write, so allContentList reads the icons of the
                // response just stored.
                preloadImages()
            }
        } catch (e: Exception) {
        }
    }

    suspend fun preloadImages() {
        // Empty URLs are dropped and duplicates collapse, so each distinct icon is requested once.
        val images = allContentList().map { it.iconUrl }.filter { it.isNotEmpty() }.toSet().map {
            RecallImage(it)
        }.toSet()
        withContext(Dispatchers.Main) {
            RecallUtil.preloadImages(images)
        }
    }

    suspend fun allContentList(): List<RecallProto.NotificationInfo> {
        val list = mutableListOf<RecallProto.NotificationInfo>()
        val cached = context.recallDataStore.data.first()
        // A null notifications array yields an empty list rather than an error.
        cached.notifications?.run {
            list.addAll(this)
        }
        return list
    }

    suspend fun clear() {
        // A new empty value: DataStore writes only when the returned value differs from the stored one.
        context.recallDataStore.updateData { RecallProto.NotificationResponse() }
    }

    suspend fun freshRecallData() {
        try {
            val proto = context.recallDataStore.data.first()

            // An empty list with a ttl of zero is treated as never fetched; a non-zero ttl is
            // compared with the wall clock as epoch milliseconds.
            if (proto.notifications.isNotEmpty() || proto.ttl != 0L) {
                val now = System.currentTimeMillis()
                if (now > proto.ttl) {
                    // Refresh in the background so the caller is not blocked
                    CoroutineScope(Dispatchers.Default).launch {
                        // Refresh after a random delay between 10 s and 5 min
                        delay((Math.random() * (300000 - 10000) + 10000).toLong())
                        updateNotification()
                    }
                }
            } else {
                // The first fetch is awaited so the caller returns with data if the request
                // succeeded.
                updateNotification()
            }
        } catch (_: Exception) {
        }
    }

    suspend fun peekNotification(scene: String): RecallProto.NotificationInfo? {
        try {
            val proto = context.recallDataStore.data.first()

            if (proto.notifications.isNotEmpty() || proto.ttl != 0L) {
                val now = System.currentTimeMillis()
                // Unlike freshRecallData, an expired cache is refreshed without delay, but this
                // call still serves the stale entries.
                if (now > proto.ttl) {
                    CoroutineScope(Dispatchers.Default).launch {
                        updateNotification()
                    }
                }
            } else {
                // Awaited so the re-read below can see freshly fetched data.
                updateNotification()
            }

            // The cache is read again because updateNotification may have replaced it since the
            // first read.
            val cached = context.recallDataStore.data.first()

            val list = mutableListOf<RecallProto.NotificationInfo>().apply {
                cached.notifications?.run {
                    addAll(this)
                }
            }.filter {
                it.scene == scene
            }.filter {
                // Only entries whose action has a route in RecallRouteTable can be returned.
                RecallRouteTable.routes.containsKey(it.action)
            }

            try {
                EventTracker.sendEvent("event_fetch_notification_content", buildMap {
                    put("scene", scene)
                    // The event reports "cache_empty" only when nothing matched and ttl is zero;
                    // no matches with a set ttl still report "filled".
                    if (list.isEmpty() && cached.ttl == 0L) {
                        put("state", "cache_empty")
                    } else {
                        put("state", "filled")
                    }
                }, null)
            } catch (e: Exception) {
            }

            return if (list.isEmpty()) {
                null
            } else {
                // Uniform pick; with 3 matches, nextInt(3) returns 0, 1 or 2.
                list[kotlin.random.Random.nextInt(list.size)]
            }
        } catch (e: Exception) {
            return null
        }
    }
}
