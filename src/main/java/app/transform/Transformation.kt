/*
 * Converts a bitmap into another, identified by a cache key.
 */
package app.transform

import android.graphics.Bitmap

interface Transformation {

    val cacheKey: String

    fun transform(input: Bitmap): Bitmap
}
