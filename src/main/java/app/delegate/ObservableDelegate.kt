/*
 * Stores a property value and lets subclasses veto or observe writes through beforeChange and
 * afterChange, which by default accept every write and do nothing.
 */
package app.delegate

import kotlin.reflect.l_2

abstract class ObservableDelegate<V> constructor(
    initialValue: V
) : PropertyDelegate<Any?, V> {

    private var value: V? = null

    init {
        value = initialValue
    }

    override fun getValue(
        thisRef: Any?,
        property: l_2<*>
    ): V {
        return value as V
    }

    override fun setValue(
        thisRef: Any?,
        property: l_2<*>,
        value: V
    ) {
        val oldValue = this.value
        // A false result leaves the old value in place and skips afterChange, so rejecting 5 while
        // 3 is stored keeps 3.
        if (!this.beforeChange(property, oldValue as V, value))
            return
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    open fun beforeChange(
        property: l_2<*>,
        oldValue: V,
        newValue: V
    ): Boolean {
        return true
    }

    open fun afterChange(
        property: l_2<*>,
        oldValue: V,
        newValue: V
    ) {
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
