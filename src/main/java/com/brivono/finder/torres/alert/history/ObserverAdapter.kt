/*
 * Wraps an AlertHistoryHandler as a LiveData Observer, passing each value to invoke; equals and
 * hashCode follow the wrapped handler, so two adapters around one handler count as the same
 * observer.
 */
package com.brivono.finder.torres.alert.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val function: AlertHistoryHandler) : Observer<Any?>, FunctionAdapter {
    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> && obj is FunctionAdapter && function == (obj as FunctionAdapter).functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

}
