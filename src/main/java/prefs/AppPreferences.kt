package prefs

import android.content.Context

/**
 * The app's paged preferences: one [KeyValueStore] per page name ("page_default", "page_uniads",
 * "uniads_userinfo", ...), each kept in its own SharedPreferences file of the same name. Remote
 * config writes its pages here and app code reads them; one instance serves the application.
 */
class AppPreferences private constructor(private val context: Context) {
    private val pages = HashMap<String, KeyValueStore>()

    /** The store of page [name]; the same instance on every call, so its listeners stay. */
    @Synchronized
    fun getStore(name: String): KeyValueStore =
        pages.getOrPut(name) {
            KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE)).apply {
                registerOnSharedPreferenceChangeListener { _, _ -> callback?.onUpdate() }
            }
        }

    /** Told of every change to a page opened here (App sets it to its MpspUpdateListener). */
    @Volatile
    var callback: Callback? = null

    fun open(name: String) = getStore(name)

    fun get(name: String) = getStore(name)

    fun getPreferences(name: String) = getStore(name)

    fun preferences(name: String) = getStore(name)

    fun getPrefs(name: String) = getStore(name)

    fun prefs(name: String) = getStore(name)

    fun getConfig(name: String) = getStore(name)

    fun forPage(name: String) = getStore(name)

    fun page(name: String) = getStore(name)

    fun store(name: String) = getStore(name)

    fun read(name: String) = getStore(name)

    fun getSection(name: String) = getStore(name)

    /** Told when remote config has updated the pages. */
    interface Callback {
        fun onUpdate()
    }

    companion object {
        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppPreferences =
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext }
                    ?: AppPreferences(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context) = getInstance(context)

        @JvmStatic
        fun of(context: Context) = getInstance(context)

        @JvmStatic
        fun from(context: Context) = getInstance(context)

        @JvmStatic
        fun forContext(context: Context) = getInstance(context)

        @JvmStatic
        fun getStore(context: Context) = getInstance(context)
    }
}
