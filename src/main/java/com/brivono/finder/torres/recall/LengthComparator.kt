package com.brivono.finder.torres.recall

import kotlinx.coroutines.f0_2

class LengthComparator : Comparator<String> {
    /**
     * The result depends only on the two lengths.
     */
    override fun compare(a: String, b: String): Int {
        return f0_2.c(a.length, b.length)
    }
}
