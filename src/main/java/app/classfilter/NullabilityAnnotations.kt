/*
 * Exposes class ids as static JVM fields, one set and one single id, each built by b_2.j from
 * names in t.
 */
package app.classfilter

import kotlin.reflect.jvm.internal.impl.load.java.t
import kotlin.reflect.jvm.internal.impl.name.b_2

/**
 * 由下列名称构造的顶层 class id 集合（保持列出顺序）。
 */
object NullabilityAnnotations {
    @JvmField
    val NULLABILITY_ANNOTATIONS: LinkedHashSet<b_2> = listOf(
        t.a,
        t.h,
        t.i,
        t.c,
        t.d,
        t.f_3,
    ).mapTo(LinkedHashSet(), b_2::j)

    /**
     * Built from t.g, which is not one of the six names passed to the set above, so this id is
     * kept apart from that set.
     */
    @JvmField
    val NULLABLE_ANNOTATION: b_2 = b_2.j(t.g)
}
