/*
 * Declares the two bounds of a range of comparable values and a test for emptiness.
 */
package math.range

interface ComparableRange<T : Comparable<T>> {
    val endInclusive: T
    val start: T
    fun isEmpty(): Boolean
}
