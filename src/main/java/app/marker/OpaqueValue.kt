/*
 * Marks a Compose-stable type whose construction always throws NullPointerException, as do its
 * equality, hash and string methods on any instance.
 */
package app.marker

import androidx.compose.runtime.Immutable

@Immutable
class OpaqueValue {
    init {
        throw NullPointerException()
    }

    /**
     * Returns true only for the same reference and false for other types; it throws for any other
     * OpaqueValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpaqueValue) return false
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
