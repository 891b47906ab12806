/*
 * Holds the fully qualified annotation name that ClassFilter.ExcludePlatformDependent checks for.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.name.c

internal object PlatformDependentNames {
    val PLATFORM_DEPENDENT: c = c("kotlin.internal.PlatformDependent")
}
