/*
 * Enumerates the four styles rememberExpressAds can pass to loadExpressAds; CUSTOM_WHITE is its
 * default.
 */
package com.brivono.finder.torres.ads

enum class NativeStyle {
    STANDARD,
    CUSTOM_WHITE,
    CUSTOM_WHITE_CORNER,
    CUSTOM_WHITE_BIG
}
