package adid

import android.content.Context
import prefs.AppPreferences

/**
 * The Google advertising id as last retrieved, kept in the "matrix" store (gaid,
 * key_gaid_retrieve_time). No advertising-id provider library is served to this build, so the id
 * stays whatever the store holds ("" on a new install).
 */
object AdIdHelper {
    @JvmField
    var gaid: String? = null

    /** -1 until the store was read. */
    @JvmField
    var retrieveTime = -1L

    @JvmStatic
    fun retrieve(context: Context): String {
        synchronized(AdIdHelper::class.java) {
            if (retrieveTime < 0) {
                val store = AppPreferences.get(context).getStore("matrix")
                retrieveTime = store.getLong("key_gaid_retrieve_time", 0)
                gaid = store.getString("gaid", "")
            }
            return gaid.orEmpty()
        }
    }
}
