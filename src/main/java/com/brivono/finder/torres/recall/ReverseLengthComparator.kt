package com.brivono.finder.torres.recall

import kotlinx.coroutines.f0_2

class ReverseLengthComparator : Comparator<String> {
    /**
     * Same as LengthComparator, but with the lengths passed in swapped order.
     */
    override fun compare(a: String, b: String): Int {
        return f0_2.c(b.length, a.length)
    }
}
