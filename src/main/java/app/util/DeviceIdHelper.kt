package app.util

import android.content.Context
import android.telephony.TelephonyManager
import com.zenralix.matrix.SystemInfo
import prefs.AppPreferences
import prefs.KeyValueStore

/**
 * Install and device facts read once per process: install times, the user agent, the "matrix"
 * store, and a stable number per device that splits users into buckets.
 */
object DeviceIdHelper {
    /** PackageInfo.firstInstallTime; 0 until init. */
    @JvmField
    var firstInstallTime = 0L

    /** When this install first ran init (kept in the "matrix" store as key_init_time). */
    @JvmField
    var initTime = 0L

    @JvmField
    var userAgent: String? = null

    @JvmField
    var prefs: KeyValueStore? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (prefs != null) return
        val app = context.applicationContext
        val store = AppPreferences.get(app).getStore("matrix")
        if (!store.contains("key_init_time")) {
            store.edit().putLong(System.currentTimeMillis(), "key_init_time").commit()
        }
        initTime = store.getLong("key_init_time", 0)
        firstInstallTime = try {
            app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            initTime
        }
        userAgent = System.getProperty("http.agent")
        prefs = store
    }

    @JvmStatic
    fun load(context: Context) = init(context)

    @JvmStatic
    fun getSimState(context: Context): Int =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simState ?: TelephonyManager.SIM_STATE_UNKNOWN

    /** A non-negative number fixed for the device (from its Android ID). */
    @JvmStatic
    fun getDeviceHash(context: Context): Int = SystemInfo.getSafeAndroidId(context).hashCode() and Int.MAX_VALUE

    /** The bucket number the app's experiments split users by: the device hash. */
    @JvmStatic
    fun getUserDimen(context: Context): Int = getDeviceHash(context)
}
