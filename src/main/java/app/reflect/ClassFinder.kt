/*
 * Declares class lookups: one class by a b_2 id, all classes of a package given as a c value, or a
 * name check within a package.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.c

interface ClassFinder {
    /**
     * Returns null when no class matches the id.
     */
    fun findClass(classId: b_2): ClassDescriptor?

    fun getClasses(packageFqName: c): Collection<ClassDescriptor>

    /**
     * Returns whether [name] is known within the package [packageFqName].
     */
    fun containsName(packageFqName: c, name: Name): Boolean
}
