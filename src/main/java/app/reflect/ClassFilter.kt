/*
 * Defines a yes-or-no check on a class descriptor and its i_2 value, with two stock
 * implementations: one that accepts everything and one that rejects declarations carrying the
 * PlatformDependent annotation name.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2

/**
 * Decides whether a deserialized declaration of a class is accepted.
 */
interface ClassFilter {
    /**
     * A false result rejects the declaration, and the caller gets no reason, only the boolean.
     */
    fun accept(classDescriptor: ClassDescriptor, annotations: i_2): Boolean

    /**
     * Ignores both arguments, so every declaration passes.
     */
    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, annotations: i_2): Boolean {
            return true
        }

    }

    /**
     * Reads its name from PlatformDependentNames, so changing that constant changes what this
     * filter rejects.
     */
    object ExcludePlatformDependent : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, annotations: i_2): Boolean {
            // Rejects declarations annotated with kotlin.internal.PlatformDependent.
            return !annotations.annotations.h(PlatformDependentNames.PLATFORM_DEPENDENT)
        }

    }
}
