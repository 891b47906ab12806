/*
 * Returns first, first+step and so on, and clears hasNext once it returns a value equal to last.
 * For example, (1, 5, 2) yields 1, 3 and 5.
 */
package math.range

import java.util.NoSuchElementException

class IntRangeIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next: Int = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value: Int = next
        if (value == last) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next = value + step
        }
        return value
    }
}
