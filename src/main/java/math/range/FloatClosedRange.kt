/*
 * A closed range of Float values that compares with plain Float operators. Equality and hashing
 * treat all empty ranges as one value.
 */
package math.range

class FloatClosedRange(
    override val start: Float,
    override val endInclusive: Float
) : ComparableClosedRange<Float> {

    override fun contains(value: Float): Boolean = value >= start && value <= endInclusive

    override fun equals(other: Any?): Boolean {
        return other is FloatClosedRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.toBits() + endInclusive.toBits()
    }

    /**
     * The comparison is negated so that a NaN bound, for which every comparison is false, makes
     * the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun lessThanOrEqual(a: Float, b: Float): Boolean = a <= b

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
