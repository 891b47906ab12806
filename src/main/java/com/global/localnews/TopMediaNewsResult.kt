/*
 * Media-grouped news result; NewsModule sets infoList to null on failure.
 */
package com.global.localnews

data class TopMediaNewsResult(
    val infoList: ArrayList<TopMediaItem>?,
    val success: Boolean
)
