/*
 * Singleton w0_2 named "protected_static" with flag true; it keeps the inherited a and overrides
 * only b and c.
 */
package kotlin.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2

object ProtectedStaticVisibility : w0_2(
    "protected_static",
    true
) {
    override fun b(): String {
        return "protected/*protected static*/"
    }

    override fun c(): w0_2 {
        return v0_2.g.c
    }
}
