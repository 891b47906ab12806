/*
 * Immutable value holding one bottomNativePageName string, copied and compared by value as a data
 * class.
 */
package com.brivono.finder.torres.friend

data class AdInner(
    val bottomNativePageName: String
)
