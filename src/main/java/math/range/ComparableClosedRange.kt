/*
 * Gives ComparableRange an ordering that each implementation supplies, and defines membership as
 * start ≤ value ≤ endInclusive under that ordering.
 */
package math.range

interface ComparableClosedRange<T : Comparable<T>> : ComparableRange<T> {
    fun lessThanOrEqual(
        a: T,
        b: T
    ): Boolean

    operator fun contains(value: T): Boolean {
        return lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)
    }
}
