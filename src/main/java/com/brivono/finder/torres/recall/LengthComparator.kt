/*
 * Orders strings by length, shortest first; equal lengths compare as zero.
 */
package com.brivono.finder.torres.recall


class LengthComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return a.length.compareTo(b.length)
    }
}
