package app.reflect

import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.types.a0_2

/**
 * Transforms the type computed for the given class id.
 */
interface TypeRefiner {
    fun refineType(
        classId: b_2,
        computedType: a0_2
    ): a0_2

    /**
     * Returns the computed type unchanged for every class id.
     */
    object IdentityRefiner : TypeRefiner {
        override fun refineType(
            classId: b_2,
            computedType: a0_2
        ): a0_2 {
            return computedType
        }

    }
}
