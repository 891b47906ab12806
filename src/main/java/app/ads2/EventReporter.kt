/*
 * Forwards ad SDK events to EventTracker after converting the parameter map into a map with String
 * keys.
 */
package app.ads2

import app.analytics.EventTracker
import app.uniads.EventSink
import app.util2.LocaleUtils
import org.json.JSONObject
import java.util.HashMap

class EventReporter : EventSink {

    override fun logEvent(eventName: String?, params: HashMap<*, *>?) {
        val values = HashMap<String, Any>()
        if (params != null) {
            // Each key is cast to String, so a key of any other type throws ClassCastException.
            for ((key, value) in params) {
                // Store JSON-compatible values, falling back to the string form
                values[key as String] = JSONObject.wrap(value) ?: value.toString()
            }
        }
        LocaleUtils
        values.toString()
        EventTracker.track(eventName, values, null)
    }
}
