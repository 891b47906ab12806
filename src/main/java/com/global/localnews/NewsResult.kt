/*
 * Outcome of one news list load: items, whether more pages exist, and success.
 */
package com.global.localnews

import com.global.localnews.db.News

data class NewsResult(val news: List<News>?, val hasNext: Boolean, val success: Boolean)
