/*
 * Groups unrelated helpers: a main-thread guard, an unsigned byte comparison, builders of
 * coroutine continuations from function objects, a serializer lookup by runtime class, recursive
 * lookups over fqName and i_2 chains, a date pattern builder and a JVM internal name builder. The
 * functions share no state and can be called in any order. The file-level suppression lets the
 * code reach internal Kotlin members such as BaseContinuationImpl and
 * ContinuationImpl.intercepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.f
import kotlin.reflect.jvm.internal.impl.descriptors.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.w_2
import kotlin.reflect.jvm.internal.impl.descriptors.y_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.kotlin.t
import kotlin.reflect.jvm.internal.impl.load.kotlin.u_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe

fun assertBackgroundThread() {
    // require throws IllegalArgumentException on the main thread; a thread with no Looper gets
    // null from myLooper and passes.
    require(Looper.myLooper() != Looper.getMainLooper()) { "YOu must call this method on a background thread" }
}

fun compareBytesUnsigned(b1: Byte, b2: Byte): Int {
    // Masking with 0xFF reads each byte as 0..255, so the result lies in -255..255. For b1 = -1
    // (255) and b2 = 1 it returns 254, which orders -1 after 1.
    val toLeftFromStringCompletion = b1.toInt() and 0xFF
    val rightCompletion = b2.toInt() and 0xFF
    return toLeftFromStringCompletion - rightCompletion
}

fun createContinuation(action: (Continuation<Any?>) -> Any?, completion: Continuation<Any?>): Continuation<Unit> {
    // A BaseContinuationImpl gets a fresh instance bound to completion from create. In both
    // branches the caller receives a continuation that has not started, that it must resume with
    // Unit, and that is not intercepted.
    return if (action is BaseContinuationImpl)
        action.create(completion)
    else {
        // Wraps the plain function in a coroutine bound to the completion's context
        @Suppress("UNCHECKED_CAST")
        (action as suspend () -> Any?).createCoroutineUnintercepted(completion)
    }
}

fun createContinuationWithValue(
    action: (Any?, Continuation<Any?>) -> Any?,
    value: Any?,
    completion: Continuation<Any?>
): Continuation<Unit> {
    // Works like createContinuation, except that value is passed as the lambda's receiver in both
    // branches.
    return if (action is BaseContinuationImpl) action.create(
        value,
        completion
    ) else {
        // Wraps the plain function in a coroutine bound to the completion's context
        @Suppress("UNCHECKED_CAST")
        (action as suspend Any?.() -> Any?).createCoroutineUnintercepted(
            value,
            completion
        )
    }
}

fun findPolymorphicSerializer(
    serializer: kotlinx.serialization.internal.b_2<*>,
    encoder: ua.d_2,
    value: Any
): kotlinx.serialization.g<Any> {
    // Looks in encoder.c() for entries keyed by the base class: first by the value's exact runtime
    // class, then through the default provider stored for base. Both steps are skipped when value
    // is not an instance of base.
    val module = encoder.c()
    val base = serializer.a()
    if (base.java.isInstance(value)) {
        val providedSerializer = module.b[base]
        @Suppress("UNCHECKED_CAST")
        val serializerByValue = providedSerializer?.get(value::class) as? kotlinx.serialization.g<Any>
        if (serializerByValue != null) return serializerByValue
        @Suppress("UNCHECKED_CAST")
        val defaultProvider = module.c[base] as? (Any) -> Any?
        @Suppress("UNCHECKED_CAST")
        (defaultProvider?.invoke(value) as kotlinx.serialization.g<Any>?)?.let { return it }
    }
    // Reached only when no lookup matched. Anonymous classes have no simpleName, so their toString
    // is used instead. No return follows this call, so the function yields no serializer from
    // here.
    com.zenralix.matrix.api.d_2.v(
        value::class.simpleName ?: value::class.toString(),
        base
    )
}

fun findClassByFqName(
    w: w_2,
    fqName: kotlin.reflect.jvm.internal.impl.name.c,
    lookupLocation: NoLookupLocation
): d_2? {
    // When fqName.d() is true the search returns null, which ends the recursion. Otherwise the
    // short name is first looked up in the scope that w.d0 gives for the parent name, and the
    // result is returned only if it is a d_2.
    if (fqName.d()) return null
    (w.d0(fqName.parent()).k() as kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2).g(
        fqName.shortName(),
        lookupLocation
    ).let { it as? d_2 }?.let { return it }
    // Otherwise the parent name is resolved as a class through this same function, and the short
    // name is searched in its L(). For x.y.A.B this first tries the scope for x.y.A, then resolves
    // x.y.A and searches for B inside it.
    return findClassByFqName(
        w,
        fqName.parent(),
        lookupLocation
    )?.let { it.L() }?.g(
        fqName.shortName(),
        lookupLocation
    )?.let { it as? d_2 }
}

// Walks up to the classifier whose container is a package fragment
fun i_2.findContainingClass(): f? {
    // Returns null when there is no container or when the receiver is itself a y_2.
    val containingDeclaration = this.d_5() ?: return null
    if (this is y_2) return null
    // Climbs one level per call until the container's own container is a y_2. Example: for A
    // inside B inside a y_2 C, the call on A returns B if B is an f, and null otherwise.
    return if (containingDeclaration.d_5() !is y_2) containingDeclaration.findContainingClass()
    else containingDeclaration as? f
}

fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val pattern = StringBuilder()

    // Date styles 0 to 3 run from longest to shortest. The date style is checked first, so when
    // both styles are invalid the message names dateStyle.
    when (dateStyle) {
        0 -> pattern.append("EEEE, MMMM d, yyyy")
        1 -> pattern.append("MMMM d, yyyy")
        2 -> pattern.append("MMM d, yyyy")
        3 -> pattern.append("M/d/yy")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }

    pattern.append(" ")

    when (timeStyle) {
        // Styles 0 and 1 share one time pattern, and both include the zone.
        0, 1 -> pattern.append("h:mm:ss a z")
        2 -> pattern.append("h:mm:ss a")
        3 -> pattern.append("h:mm a")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }

    // Locale.US fixes the month names, the day names and the AM/PM marker regardless of the device
    // locale. For example, styles (2, 3) give the pattern "MMM d, yyyy h:mm a".
    return SimpleDateFormat(pattern.toString(), Locale.US)
}

/**
 * A ContinuationImpl returns its intercepted form, which resumes through the context's
 * interceptor; any other continuation is returned unchanged.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

fun d_2.getJvmInternalName(
    descriptor: String
): String {
    // The base name comes from one of two paths. When c.f returns non-null for the unsafe fully
    // qualified name, that result goes to byClassId and the resulting internalName is used;
    // otherwise k9.c.b is applied to this. t.f then combines the base with descriptor.
    val unsafeFqName = this.fqNameSafe.toUnsafe()
    val mapped = kotlin.reflect.jvm.internal.impl.builtins.jvm.c.f(unsafeFqName)
    val base = if (mapped != null) {
        ia.b_2.byClassId(mapped).internalName
    } else {
        k9.c.b(this, u_2.a)
    }
    return t.f(
        base,
        descriptor
    )
}
