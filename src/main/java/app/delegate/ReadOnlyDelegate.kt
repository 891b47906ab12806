/*
 * Declares the getValue operator used to read delegated properties.
 */
package app.delegate

import kotlin.reflect.l_2

interface ReadOnlyDelegate<in T, out V> {

    operator fun getValue(
        thisRef: T,
        property: l_2<*>
    ): V
}
