/*
 * An Int range built on AqiRange with ComparableRange added. Equality, hashing and emptiness look
 * only at start and endInclusive, so two ranges with different steps can be equal.
 */
package math.range

class IntRange(start: Int, endInclusive: Int, step: Int) :
    AqiRange(start, endInclusive, step), ComparableRange<Int> {

    fun containsInt(value: Int): Boolean {
        return start <= value && value <= endInclusive
    }

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (start * 31 + endInclusive)
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    companion object {
        /**
         * Its start of 1 lies above its end of 0, so isEmpty returns true.
         */
        val EMPTY = IntRange(1, 0, 1)
    }
}
