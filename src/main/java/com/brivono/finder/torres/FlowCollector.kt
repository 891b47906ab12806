/*
 * On each collect, kind 0 collects the source TriggerEvent flow again and passes on only events
 * with trigger 2048. Other kinds emit source itself as a single value and then complete.
 */
package com.brivono.finder.torres

import kotlinx.coroutines.flow.Flow

/** Cold flow delegating collection; [kind] selects the behaviour. */
class FlowCollector(@JvmField val source : Any?, @JvmField val kind : Int) : Flow<Any?> {

    override suspend fun collect(collector : kotlinx.coroutines.flow.FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (source as Flow<TriggerEvent>).collect(FilterCollector(collector))
            }
            else -> collector.emit(source)
        }
    }
}
