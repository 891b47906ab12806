/*
 * Adapts a constraint handler into a LiveData observer that forwards each emitted value to it.
 * Equality and hash code come from the wrapped handler, so two such observers with the same
 * handler compare equal.
 */
package com.brivono.finder.torres.alert.history

import androidx.lifecycle.Observer
import com.brivono.finder.torres.alert.AlertConstraintHandler
import kotlin.jvm.internal.FunctionAdapter

class AlertUserHistoryObserver(private val handler: AlertConstraintHandler) :
    Observer<Any>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            result = handler.equals(other.getFunctionDelegate())
        } else {
            result = false
        }
        return result
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return handler
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun onChanged(`object`: Any) {
        handler.invoke(`object`)
    }
}
