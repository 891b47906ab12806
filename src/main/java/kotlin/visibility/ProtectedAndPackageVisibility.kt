/*
 * Singleton w0_2 named "protected_and_package" with flag true; like the package one, but a returns
 * null for v0_2.b_2.c.
 */
package kotlin.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2

object ProtectedAndPackageVisibility : w0_2(
    "protected_and_package",
    true
) {
    override fun a(visibility: w0_2): Int? {
        if (this == visibility) return 0
        // Checked before the 1/-1 rule, so v0_2.b_2.c gets null rather than -1.
        if (visibility === v0_2.b_2.c) return null
        return if (visibility === v0_2.e.c || visibility === v0_2.f.c) 1 else -1
    }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun c(): w0_2 {
        return v0_2.g.c
    }
}
