/*
 * Narrows remotely supplied type lists to the values allowed locally, with a fallback when nothing
 * survives.
 */
package com.brivono.finder.torres.recall

import com.brivono.finder.torres.alert.widget.DefaultValueAction

object RecallTypes {
    private val enabledTypes = lazy(DefaultValueAction(4))

    /**
     * Keeps remote entries found in RecallUtil.newsLazy, in remote order with duplicates kept:
     * remote [a, b, a] with allowed {a} gives [a, a], while remote [x] gives [def].
     */
    fun filterWithDefault(def: String, remote: Array<String>): MutableList<String> {
        val allowed = RecallUtil.newsLazy.value
        val result = remote.toMutableList()
        result.retainAll(allowed)
        val filtered = (if (result.isEmpty()) emptyList<String>() else result).toMutableList()
        if (filtered.isEmpty()) {
            filtered.add(def)
        }
        return filtered
    }

    /**
     * Applies the same filter against enabledTypes; the cast requires that lazy value to be a
     * collection, and an empty result becomes the single id 3.
     */
    fun filterEnabledIds(remote: IntArray): List<Int> {
        val allowed = enabledTypes.value
        val result = remote.toMutableList()
        result.retainAll(allowed as Collection<Int>)
        if (result.isEmpty()) {
            return listOf(3)
        }
        return result
    }

    /**
     * Works like filterWithDefault, except that a null def leaves an empty result empty.
     */
    fun filterWithOptional(def: String?, remote: Array<String>): MutableList<String> {
        val allowed = RecallUtil.weatherLazy.value
        val result = remote.toMutableList()
        result.retainAll(allowed)
        val filtered = (if (result.isEmpty()) emptyList<String>() else result).toMutableList()
        if (filtered.isEmpty() && def != null) {
            filtered.add(def)
        }
        return filtered
    }
}
