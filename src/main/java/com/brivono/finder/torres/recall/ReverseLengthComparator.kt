/*
 * Orders strings by length, longest first, by swapping the comparison operands.
 */
package com.brivono.finder.torres.recall


class ReverseLengthComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return b.length.compareTo(a.length)
    }
}
