package model

/**
 * An image to preload into Coil's cache, with the request headers it needs (e.g. Referer).
 */
data class RecallImage(val url: String) {
    val headers: MutableMap<String, String> = mutableMapOf()
}
