package analytics

import android.content.Context
import android.util.Log

/**
 * The app's analytics sink. It stands in for the analytics services the app reports to (Firebase
 * Analytics, Facebook App Events), which are not served here: each event (name + parameters) and
 * each user property is written to android.util.Log and kept in memory, the last [MAX_EVENTS]
 * events and all user properties, so the app's own code and tests can read what was logged.
 * One instance per process; the context callers pass is not needed.
 */
class EventLogger private constructor() {

    class Event(val name: String?, val params: Map<String, Any?>)

    private val recent = ArrayDeque<Event>()
    private val properties = LinkedHashMap<String, String?>()

    /** The logged events, oldest first. */
    val events: List<Event>
        get() = synchronized(this) { recent.toList() }

    val userProperties: Map<String, String?>
        get() = synchronized(this) { LinkedHashMap(properties) }

    fun logEvent(name: String?, params: Map<String, Any?> = emptyMap()) {
        val event = Event(name, LinkedHashMap(params))
        synchronized(this) {
            if (recent.size == MAX_EVENTS) recent.removeFirst()
            recent.addLast(event)
        }
        Log.i(TAG, "$name $params")
    }

    fun track(name: String?, params: Map<String, Any?>) = logEvent(name, params)

    fun log(name: String?) = logEvent(name)

    fun logSimpleEvent(name: String?) = logEvent(name)

    /** Sets user properties; values are kept as strings, as analytics services keep them. */
    fun setProperties(values: Map<String, Any?>) {
        synchronized(this) {
            for ((key, value) in values) properties[key] = value?.toString()
        }
        Log.i(TAG, "user properties $values")
    }

    companion object {
        const val MAX_EVENTS = 500
        private const val TAG = "EventLogger"
        private val instance = EventLogger()

        @JvmStatic
        fun get(context: Context?): EventLogger = instance

        fun getInstance(context: Context? = null): EventLogger = instance

        fun from(context: Context?): EventLogger = instance

        fun logEvent(context: Context?, name: String?) = instance.logEvent(name)

        fun log(context: Context?, name: String?) = instance.logEvent(name)
    }
}
