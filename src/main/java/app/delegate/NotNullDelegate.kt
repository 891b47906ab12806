/*
 * Stores a non-null property value that starts unset; reading before any write throws an
 * IllegalStateException naming the property, and each write simply replaces it.
 */
package app.delegate

import kotlin.reflect.l_2

class NotNullDelegate<T : Any> : PropertyDelegate<Any?, T> {

    var value: T? = null

    override fun getValue(
        thisRef: Any?,
        property: l_2<*>
    ): T {
        return value ?: error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(
        thisRef: Any?,
        property: l_2<*>,
        value: T
    ) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
