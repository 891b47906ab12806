/*
 * Marks one throwable as suppressed by another through reflection: SuppressedMethodHolder looks up
 * Throwable.addSuppressed once, on first use, and addSuppressedSafely does nothing if no match was
 * found.
 */
package suppression

import java.lang.reflect.Method

open class ThrowableSuppressor {
    // Calls Throwable.addSuppressed reflectively when the runtime provides it
    fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        if (method != null) {
            // invoke wraps any error from addSuppressed, such as a throwable suppressing itself,
            // in an InvocationTargetException.
            method.invoke(cause, exception)
        }
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }
        }
        init {
            // Lookup result is not used
            val methods = Throwable::class.java.methods
            methods.any { it.name == "getSuppressed" }
        }
    }
}
