/*
 * Declares a hook that adds members, constructors, supertypes and nested class names to a class
 * descriptor. EmptyContributor is the no-op implementation.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c
import kotlin.reflect.jvm.internal.impl.descriptors.j0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.v_2

/**
 * Supplies extra members, constructors, supertypes and nested class names for a class descriptor.
 */
interface ClassMemberContributor {
    /**
     * Members are requested for one name at a time, so a caller needing several names calls this
     * once per name.
     */
    fun getMembers(name: Name, classDescriptor: ClassDescriptor): Collection<j0_2>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c>

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<v_2>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Every method ignores its arguments and returns an empty list, so using this contributor
     * leaves a class with only its own declarations.
     */
    object EmptyContributor : ClassMemberContributor {
        override fun getMembers(name: Name, classDescriptor: ClassDescriptor): Collection<j0_2> = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c> = emptyList<c>()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<v_2> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
