/*
 * Extends the read-only delegate with setValue for var properties.
 */
package app.delegate

import kotlin.reflect.l_2

interface PropertyDelegate<in T, V> : ReadOnlyDelegate<T, V> {

    operator fun setValue(
        thisRef: T,
        property: l_2<*>,
        value: V
    )
}
