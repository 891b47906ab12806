/*
 * Pairs one media source's info with its converted news items.
 */
package com.global.localnews

import com.global.localnews.db.News
import com.zenralix.localnews.nano.LocalNewsProto.MediaInfo

data class TopMediaItem(val media: MediaInfo?, val newsList: ArrayList<News>)
