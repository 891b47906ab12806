package com.brivono.finder.torres.share

/**
 * Supplied to the tree through LocalNativeAdConfig in ContentProvider.
 */
data class AdInner(
    val bottomNativePageName: String,
)
