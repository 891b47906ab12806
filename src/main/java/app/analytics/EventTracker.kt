/*
 * Sends analytics events to EventLogger, which it gets for the given Context or, when that Context
 * is null, for AppHelper.getInstance(). There are two paths. Events with a parameter map go
 * through sendEvent(str, map, context), and name-only events go through clearKey. putValue builds
 * a one-entry map itself, and every other overload only forwards to one of these two paths with
 * its arguments reordered.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import analytics.EventLogger

@StabilityInferred(parameters = 1)
object EventTracker {
    /**
     * The map gets one entry, str2 mapped to obj, only when str2 is non-empty. For example,
     * putValue(null, "open", "", 5) logs "open" with an empty map, so obj is dropped.
     */
    fun putValue(
        context: Context?,
        str: String?,
        str2: String?,
        obj: Any
    ) {
        obj.toString()
        val context = if (context == null) com.brivono.finder.torres.App.AppHelper.getInstance() else context
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        if (!TextUtils.isEmpty(str2)) {
            hashMap[str2!!] = obj
        }
        EventLogger.get(context).logEvent(str, hashMap)
    }

    /**
     * The caller's map is passed to logEvent as it is. No copy or filtering is made here, so null
     * values reach the logger.
     */
    fun sendEvent(
        str: String?,
        hashMap: Map<String, Any?>,
        applicationContext: Context?
    ) {
        hashMap.toString()
        val context = if (applicationContext == null) com.brivono.finder.torres.App.AppHelper.getInstance() else applicationContext
        EventLogger.get(context).logEvent(str, hashMap)
    }

    /**
     * Logs the event name alone, with no parameter map.
     */
    @JvmStatic
    fun clearKey(context: Context?, str: String?) {
        val context = if (context == null) com.brivono.finder.torres.App.AppHelper.getInstance() else context
        EventLogger.get(context).logEvent(str)
    }

    fun sendEvent(context: Context?, str: String?) = clearKey(context, str)

    fun logEvent(str: String?, map: Map<String, Any?>, context: Context?) = sendEvent(str, map, context)

    @JvmStatic
    fun logEvent(context: Context?, str: String?) = clearKey(context, str)

    fun track(str: String?, map: Map<String, Any?>, context: Context?) = sendEvent(str, map, context)

    fun track(context: Context?, str: String?) = clearKey(context, str)

    fun send(str: String?, map: Map<String, Any?>, context: Context?) = sendEvent(str, map, context)

    fun reportEvent(context: Context?, str: String?) = clearKey(context, str)
}
