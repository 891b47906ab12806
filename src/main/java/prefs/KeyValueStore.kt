package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.util.Base64
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One page of [AppPreferences]. Besides the SharedPreferences values it keeps bytes (Base64),
 * string and int arrays (JSON) and doubles (text) as strings, and tells listeners of one key.
 */
class KeyValueStore(private val prefs: SharedPreferences) : SharedPreferences by prefs {
    // Key null: the listener hears every key. Held here because SharedPreferences keeps its own
    // listeners only weakly.
    private val listeners = CopyOnWriteArrayList<Pair<String?, OnSharedPreferenceChangeListener>>()

    private val relay = OnSharedPreferenceChangeListener { _, key ->
        for ((k, listener) in listeners) if (k == null || k == key) listener.onSharedPreferenceChanged(this, key)
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(relay)
    }

    override fun edit() = PreferenceEditor()

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        listeners.add(null to listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        listeners.removeAll { it.second == listener }
    }

    /** [listener] hears the changes of [key] only. */
    fun addListener(key: String, listener: OnSharedPreferenceChangeListener) {
        listeners.add(key to listener)
    }

    fun registerKeyListener(key: String, listener: OnSharedPreferenceChangeListener) = addListener(key, listener)

    fun registerListener(key: String, listener: OnSharedPreferenceChangeListener) = addListener(key, listener)

    fun registerChangeListener(key: String, listener: OnSharedPreferenceChangeListener) = addListener(key, listener)

    fun set(key: String, value: Any?) = edit().put(key, value).apply()

    fun getBytes(key: String, defValue: ByteArray?): ByteArray? =
        getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defValue

    fun getStringArray(key: String, defValue: Array<String>): Array<String> =
        getString(key, null)?.let { JSONArray(it) }?.let { a -> Array(a.length()) { a.getString(it) } } ?: defValue

    fun getIntArray(key: String, defValue: IntArray): IntArray =
        getString(key, null)?.let { JSONArray(it) }?.let { a -> IntArray(a.length()) { a.getInt(it) } } ?: defValue

    /** A factor never written reads as 1.0, which leaves the value it scales unchanged. */
    fun getDouble(key: String, defValue: Double = 1.0): Double = getString(key, null)?.toDouble() ?: defValue

    /** The timed entry under [key], or null when there is none. */
    fun getItem(key: String): Item? = if (contains(key)) Item(getLong(key, 0)) else null

    /** A timed entry: its stored value is the time (ms) at which it expires. */
    class Item(val expireAt: Long) {
        val isExpired: Boolean
            get() = System.currentTimeMillis() >= expireAt
    }

    inner class PreferenceEditor : SharedPreferences.Editor by prefs.edit() {
        /** Writes any value the page can hold; null removes the key. */
        fun put(key: String, value: Any?): PreferenceEditor {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putString(key, value.toString())
                is String -> putString(key, value)
                is ByteArray -> putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
                is IntArray -> putString(key, JSONArray(value.toList()).toString())
                is Array<*> -> putString(key, JSONArray(value.toList()).toString())
                is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
                else -> throw IllegalArgumentException("$key: ${value.javaClass.name} cannot be stored")
            }
            return this
        }

        fun putBytes(key: String, value: ByteArray?) = put(key, value)

        fun putLong(value: Long, key: String) = put(key, value)

        fun setBoolean(key: String, value: Boolean) = put(key, value)

        fun setInt(value: Int, key: String) = put(key, value)

        fun save() = apply()
    }
}
