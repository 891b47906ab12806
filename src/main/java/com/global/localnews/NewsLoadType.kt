/*
 * The two ways news can be loaded: from a local cache or over the network.
 */
package com.global.localnews

enum class NewsLoadType {
    CACHE, NET
}
