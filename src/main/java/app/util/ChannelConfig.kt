package app.util

/**
 * The build's settings by key; "key_channel" is the distribution channel this build was made for
 * (B1, the same as LocaleUtils and the debug panel show). Channel B0 reports to the fixed
 * endpoints, the others to the configured ones.
 */
object ChannelConfig {
    @JvmField
    val map: HashMap<String, Any> = hashMapOf("key_channel" to "B1")

    @JvmField
    val params: HashMap<String, Any> = map
}
