package com.global.localnews

import com.global.localnews.db.News
import com.global.localnews.db.NewsCleaner
import com.zenralix.localnews.nano.LocalNewsProto.ChannelRequest
import com.zenralix.localnews.nano.LocalNewsProto.ChannelResponse
import com.zenralix.localnews.nano.LocalNewsProto.CityInfo
import com.zenralix.localnews.nano.LocalNewsProto.MediaRequest
import com.zenralix.localnews.nano.LocalNewsProto.MediaResponse
import com.zenralix.localnews.nano.LocalNewsProto.PageInfo
import com.zenralix.localnews.nano.LocalNewsProto.RelatedNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.TopMediaListNewsRequest
import news.api.NewsApiHolder

class NewsModule {
    companion object {
        /**
         * Returns b only when a() holds and b is non-null; any other response comes back as null,
         * so callers can't tell the failure cases apart.
         */
        suspend fun getChannelList(): ChannelResponse? {
            val request = ChannelRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                languageCode = null
            }
            val response = NewsApiHolder.getNewsApi().getChannelList(request)
            return if (response.a() && response.b != null) {
                response.b
            } else {
                null
            }
        }

        suspend fun getMediaList(): MediaResponse? {
            val request = MediaRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                languageCode = null
            }
            val response = NewsApiHolder.getNewsApi().getMediaList(request)
            return if (response.a() && response.b != null) {
                response.b
            } else {
                null
            }
        }

        suspend fun getTopMediaNewsList(): TopMediaNewsResult {
            val request = TopMediaListNewsRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                newsCount = 0;
                languageCode = null
            }
            val response = NewsApiHolder.getNewsApi().getTopMediaNewsList(request)
            return if (response.a() && response.b != null) {
                val dataList: ArrayList<News> = arrayListOf()
                // Flattens the news of every media entry into one list for storage; the per-media
                // lists returned below come from a separate fromProto pass over the same protos.
                response.b.infoList.flatMap { it.news.asList() }.map {
                    News.fromProto(it)
                }.let(dataList::addAll)

                val isRefresh = false
                // An empty response writes nothing to the database.
                if (dataList.isNotEmpty()) {
                    if (isRefresh) {
                        NewsCleaner.getInstance(context).clean()
                    }
                    // Rows are stored before the result is built, so an exception from insert
                    // propagates and no result is returned.
                    NewsCleaner.getInstance(context).newsDao.insert(dataList)
                }

                TopMediaNewsResult(response.b.infoList.map {
                    TopMediaItem(
                        it.mediaInfo,
                        it.news.mapTo(ArrayList(it.news.size)) { news -> News.fromProto(news) }
                    )
                }.toCollection(ArrayList()), true)
            } else {
                // Failure yields a null list with success false, never an empty list.
                TopMediaNewsResult(null, false)
            }
        }

        suspend fun getRelatedNewsList(): NewsResult {
            val request = RelatedNewsRequest().apply {
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                id = null
            }
            val response = NewsApiHolder.getNewsApi().getRelatedNewsList(request)
            return if (response.a() && response.b != null) {
                val dataList: ArrayList<News> = arrayListOf()
                response.b.news.map { News.fromProto(it) }.let(dataList::addAll)

                val isRefresh = false
                if (dataList.isNotEmpty()) {
                    if (isRefresh) {
                        NewsCleaner.getInstance(context).clean()
                    }
                    NewsCleaner.getInstance(context).newsDao.insert(dataList)
                }

                // hasNext is copied from the response; on failure it is always false.
                NewsResult(dataList, response.b.hasNext, true)
            } else {
                NewsResult(null, false, false)
            }
        }
    }
}
