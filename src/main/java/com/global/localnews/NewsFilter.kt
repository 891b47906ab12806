package com.global.localnews

/**
 * The filter of a news list request: toString() is the text sent to the server and the key of
 * the cached page, so one filter gives one cache index.
 */
class NewsFilter(private val value: String) {
    override fun toString(): String = value
}
