/*
 * Passes on only TriggerEvent values whose trigger is 2048 and drops the rest.
 */
package com.brivono.finder.torres

/** Forwards only events whose trigger is 2048. */
class FilterCollector<T>(@JvmField val downstream : kotlinx.coroutines.flow.FlowCollector<T>) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value : T) {
        // A value that is not a TriggerEvent throws ClassCastException here.
        if ((value as TriggerEvent).trigger == 2048) {
            downstream.emit(value)
        }
    }
}
