package util.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.b_2

/**
 * Adds the elements of [other] to this collection. A [LinkedHashSet] receiver is extended in place,
 * any other receiver is copied into a new [LinkedHashSet] first.
 * Returns this collection when [other] is empty and [other] when this collection is null.
 */
fun <T> Collection<T>?.union(other: Collection<T>): Collection<T>? {
    // When other is empty the receiver is returned as is, even if it is null.
    if (other.isEmpty()) return this
    if (this == null) return other
    // A LinkedHashSet receiver is changed in place, so anyone holding it sees the added elements.
    if (this is LinkedHashSet<T>) {
        this += other
        return this
    }
    return this.toMutableSet().apply { addAll(other) }
}

/**
 * Collects the scopes of this list, leaving out null entries and the empty scope.
 */
fun ArrayList<MemberScope?>.filterScopes(): b_2<MemberScope> {
    val result = b_2<MemberScope>()

    for (that in this) {
        // The check is by identity, so only that exact instance is skipped.
        if (that == null || that === MemberScope.a_2.b) continue

        result.add(that)
    }

    return result
}
