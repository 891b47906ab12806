/*
 * Clamps values into ranges for Int, Long, Float, Double and generic Comparable types. It also
 * holds small helpers for min, max, changing a step and building an IntRange that ends before a
 * limit. Each coercion first rejects an empty range, where min > max, with
 * IllegalArgumentException. It then returns the lower bound, the upper bound or the value
 * unchanged.
 */
package math.range

import com.google.common.collect.z3_2

open class RangeCoercions : z3_2() {
    companion object {


        fun coerceInFloat(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
            }
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        fun coerceInInt(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
            }
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Clamps with the range's start and endInclusive. For example, value 12 in 0..10 gives 10,
         * and -3 gives 0.
         */
        fun coerceInIntRange(value: Int, range: IntRange): Int {
            if ((range as Any) is ComparableClosedRange<*>) {
                return coerceInRange(value, (range as Any) as ComparableClosedRange<Int>)
            }
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            return when {
                value < range.start -> range.start
                value > range.endInclusive -> range.endInclusive
                else -> value
            }
        }

        fun coerceInLong(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
            }
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Only the range's own lessThanOrEqual is used, so "strictly below" is tested as a ≤ b &&
         * !(b ≤ a). A value equal to a bound is returned unchanged.
         */
        fun <T : Comparable<T>> coerceInRange(value: T, range: ComparableClosedRange<T>): T {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            return when {
                range.lessThanOrEqual(value, range.start) && !range.lessThanOrEqual(range.start, value) -> range.start
                range.lessThanOrEqual(range.endInclusive, value) && !range.lessThanOrEqual(value, range.endInclusive) -> range.endInclusive
                else -> value
            }
        }

        /**
         * A null bound means no limit on that side. For example, value 15 with min 0 and max null
         * returns 15, and with min null and max 10 returns 10. The min > max check runs only when
         * both bounds are given.
         */
        fun coerceInNullable(value: Int, min: Int?, max: Int?): Comparable<*> {
            return if (min != null && max != null) {
                if (min > max) throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max " +
                            "is less than minimum $min."
                )
                else when {
                    value < min -> min
                    value > max -> max
                    else -> value
                }
            } else when {
                min != null && value < min -> min
                max != null && value > max -> max
                else -> value
            }
        }

        /**
         * The step sign follows the given range. If range.step is not positive, the positive step
         * is negated, so step 2 on a range with step -1 gives step -2.
         */
        fun withStep(step: Int, range: IntRange): AqiRange {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val step = if (range.step > 0) step else -step
            return AqiRange(range.start, range.endInclusive, step)
        }
        fun maxFloat(a: Float, b: Float): Float = if (a < b) b else a
        fun minFloat(a: Float, b: Float): Float = if (a > b) b else a
        fun maxLong(a: Long, b: Long): Long = if (a < b) b else a
        /**
         * The end is exclusive: downTo(0, 3) gives 0..2. When end is Int.MIN_VALUE, end - 1 would
         * overflow, so EMPTY is returned instead.
         */
        fun downTo(start: Int, end: Int): IntRange {
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, end - 1, 1)
        }


        fun coerceInDouble(value: Double, min: Double, max: Double): Double {
            if (min > max) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max " +
                            "is less than minimum $min."
                )
            }
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }
    }
}
