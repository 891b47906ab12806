/*
 * Singleton w0_2 named "package" with flag false; its overrides rank it against other w0_2 values,
 * give its display text and return v0_2.g.c from c.
 */
package kotlin.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2

object PackageVisibility : w0_2(
    "package",
    false
) {
    @Suppress("DuplicatedCode")
    override fun a(visibility: w0_2): Int? {
        if (this === visibility) return 0
        // The same object ranks 0, v0_2.e.c and v0_2.f.c rank 1, and anything else ranks -1.
        if (visibility === v0_2.e.c || visibility === v0_2.f.c) return 1
        return -1
    }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun c(): w0_2 {
        return v0_2.g.c
    }
}
