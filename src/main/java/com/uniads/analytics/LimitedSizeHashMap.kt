package com.uniads.analytics

/**
 * A map that keeps only the maxSize most recently added entries.
 */
class LimitedSizeHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
