/*
 * Loads news lists, details, channels and media from the network API and mirrors the news into two
 * local stores. Full News rows go through NewsCleaner's cacheDao, and per-location category index
 * rows (LocalNewsEntity) go through NewsRepository2's newsDao. getNewsList is the main entry
 * point: it picks network-first or cache-first order and falls back to the other source when the
 * first reports no success. getNewsListFromNet builds one request type per newsType, and
 * loadCachedNews later pages through what it saved. All state lives in the companion object, and
 * context must be assigned before any method that touches a store.
 */
package com.global.localnews

import android.content.Context
import com.global.localnews.db.News
import com.global.localnews.db.NewsCleaner
import com.global.localnews.db.NewsRepository2
import com.zenralix.localnews.nano.LocalNewsProto
import news.api.NewsApiHolder
import app.db.news.LocalNewsEntity
import com.zenralix.localnews.nano.LocalNewsProto.ChannelRequest
import com.zenralix.localnews.nano.LocalNewsProto.ChannelResponse
import com.zenralix.localnews.nano.LocalNewsProto.CityInfo
import com.zenralix.localnews.nano.LocalNewsProto.MediaRequest
import com.zenralix.localnews.nano.LocalNewsProto.MediaResponse
import com.zenralix.localnews.nano.LocalNewsProto.PageInfo
import com.zenralix.localnews.nano.LocalNewsProto.RelatedNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.TopMediaListNewsRequest

class NewsModule {
    companion object {
        /**
         * Must be assigned before any method here runs, because every database access goes through
         * it; reading it while unset throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        lateinit var currentCity: String

        /**
         * Counts stored index rows that match this location and category and fall before time, as
         * decided by countNewsBefore. Null location codes are replaced with the same default the
         * writers in getNewsListFromNet use, so reads and writes match.
         */
        fun getLocalNewsCount(
            countryCode: String?,
            provinceCode: String?,
            cityCode: String?,
            categoryId: String,
            time: Long
        ): Int {
            return NewsRepository2.Factory.getInstance(context).newsDao
                .countNewsBefore(countryCode ?: "", provinceCode ?: "", cityCode ?: "", categoryId, time)
        }

        /**
         * Orders the two sources by loadType. CACHE tries loadCachedNews and goes to the network
         * only when that page is empty. NET tries the network and falls back to the cache only
         * when success is false, so a successful but empty network page is returned as is. The
         * cache lookup ignores keyword, disIdList and languageCode, matching only by location,
         * category, filter and, for media, sources.
         */
        suspend fun getNewsList(
            countryCode: String?,
            provinceCode: String?,
            cityCode: String?,
            newsType: String,
            page: Int,
            pageSize: Int = 20,
            sourceIdList: List<String>? = null,
            keyword: String? = "",
            disIdList: List<String>? = null,
            filter: NewsFilter? = null,
            languageCode: String?,
            loadType: NewsLoadType = NewsLoadType.NET // 默认先查网络
        ): NewsResult {
            return when (loadType) {
                NewsLoadType.CACHE -> {
                    // 优先缓存：先查缓存，缓存无数据再查网络
                    val cacheResult = loadCachedNews(
                        countryCode,
                        provinceCode,
                        cityCode,
                        newsType,
                        page,
                        pageSize,
                        sourceIdList,
                        filter
                    )
                    // loadCachedNews reports success exactly when the requested page had at least
                    // one row.
                    if (cacheResult.success) {
                        cacheResult
                    } else {
                        getNewsListFromNet(
                            countryCode,
                            provinceCode,
                            cityCode,
                            newsType,
                            page,
                            pageSize,
                            sourceIdList,
                            keyword,
                            disIdList,
                            filter,
                            languageCode
                        )
                    }
                }

                NewsLoadType.NET -> {
                    // 先查网络
                    val netResult = getNewsListFromNet(
                        countryCode,
                        provinceCode,
                        cityCode,
                        newsType,
                        page,
                        pageSize,
                        sourceIdList,
                        keyword,
                        disIdList,
                        filter,
                        languageCode
                    )
                    if (netResult.success) {
                        netResult
                    } else {
                        // 网络失败时也可降级查缓存
                        loadCachedNews(
                            countryCode,
                            provinceCode,
                            cityCode,
                            newsType,
                            page,
                            pageSize,
                            sourceIdList,
                            filter
                        )
                    }
                }
            }
        }

        /**
         * Sends one request chosen by newsType, converts the returned protos to News, saves them
         * and returns the server's hasNext. If a() is false or b is null, it returns a failed
         * result with no list and leaves both stores untouched. page is 1-based, and page 1 resets
         * the stored index for this request key before saving.
         */
        suspend fun getNewsListFromNet(
            countryCode: String?,
            provinceCode: String?,
            cityCode: String?,
            newsType: String,
            page: Int,
            pageSize: Int = 20,
            sourceIdList: List<String>? = null,
            keyword: String? = "",
            disIdList: List<String>? = null,
            filter: NewsFilter? = null,
            languageCode: String?
        ): NewsResult {
            // Copied into a fresh list, so the caller's list is not passed along; only the latest,
            // for-you, local and channel requests send it.
            val disList = disIdList?.toMutableList() ?: mutableListOf()
            // newsType is compared against the constants at the bottom of the class; any value
            // that matches none of them is treated as a channel id.
            val newsResponse = when (newsType) {
                NEWS_TYPE_SEARCH -> {
                    NewsApiHolder.getNewsApi().searchNews(
                        LocalNewsProto.SearchNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.query = keyword ?: ""
                            this.languageCode = languageCode
                        }
                    )
                }

                NEWS_TYPE_ROLLING -> {
                    NewsApiHolder.getNewsApi().rollingNews(
                        LocalNewsProto.RollingNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.languageCode = languageCode
                        }
                    )
                }

                // Uses the same hotNews endpoint as NEWS_TYPE_HOT_NEWS; the only difference is
                // that dateRange is set here.
                NEWS_TYPE_HOTWORD -> {
                    NewsApiHolder.getNewsApi().hotNews(
                        LocalNewsProto.HotNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.dateRange = 3
                            this.languageCode = languageCode
                        }
                    )
                }

                NEWS_TYPE_HOT_NEWS -> {
                    NewsApiHolder.getNewsApi().hotNews(
                        LocalNewsProto.HotNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.languageCode = languageCode
                        }
                    )
                }

                NEWS_TYPE_LATEST_NEWS -> {
                    NewsApiHolder.getNewsApi()
                        .latestNews(LocalNewsProto.LatestNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.disIdList = disList.toTypedArray()
                            // The filter's string form is sent to the server and is also stored
                            // below as part of the cache key, so it must stay the same between
                            // calls for cached pages to be found.
                            this.filter = filter?.toString() ?: ""
                            this.languageCode = languageCode
                        })
                }

                NEWS_TYPE_MEDIA -> {
                    NewsApiHolder.getNewsApi()
                        .mediaNews(LocalNewsProto.MediaNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            // Only the media branch sends sourceIdList, and a null list is sent as
                            // an empty array.
                            this.sourceIdList = (sourceIdList ?: emptyList()).toTypedArray()
                            this.filter = filter?.toString() ?: ""
                            this.languageCode = languageCode
                        })
                }

                NEWS_TYPE_FORYOU -> {
                    NewsApiHolder.getNewsApi()
                        .recommendNews(LocalNewsProto.ForyouNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.disIdList = disList.toTypedArray()
                            this.filter = filter?.toString() ?: ""
                            this.languageCode = languageCode
                        })
                }

                NEWS_TYPE_LOCALNEWS -> {
                    NewsApiHolder.getNewsApi()
                        .localNews(LocalNewsProto.LocalNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.disIdList = disList.toTypedArray()
                            this.filter = filter?.toString() ?: ""
                            this.languageCode = languageCode
                        })
                }

                else -> {
                    // Catch-all for unrecognized types: the type string itself becomes channelId,
                    // and the same string is later stored as categoryId in the index rows.
                    NewsApiHolder.getNewsApi()
                        .channelNews(LocalNewsProto.ChannelNewsRequest().apply {
                            cityInfo = LocalNewsProto.CityInfo().apply {
                                this.nation = countryCode ?: ""
                                this.province = provinceCode ?: ""
                                this.city = cityCode ?: ""
                            }
                            this.pageInfo = LocalNewsProto.PageInfo().apply {
                                this.pageNum = page
                                this.pageSize = pageSize
                            }
                            this.disIdList = disList.toTypedArray()
                            this.channelId = newsType
                            this.filter = filter?.toString() ?: ""
                            this.languageCode = languageCode
                        })
                }
            }


            // The two checks run in order, so b is dereferenced with !! only after a() passed and
            // b was found non-null.
            if (newsResponse.a() && newsResponse.b != null) {
                val newsList = newsResponse.b!!.news
                    .map { News.NewsConverter.fromProto(it) }
                // An empty list leaves both stores untouched, yet the call still returns success
                // with that empty list.
                if (newsList.isNotEmpty()) {
                    // Only page 1 clears the old index rows for this location, category and
                    // filter, so a refresh replaces the stored list while later pages add to it.
                    // Example: page 1 returns 20 items, the old rows are deleted and those 20 are
                    // saved; page 2 then inserts its items without deleting anything.
                    if (page == 1) {
                        NewsRepository2.Factory.getInstance(context).newsDao
                            .deleteLocalNews(
                                countryCode ?: "",
                                provinceCode ?: "",
                                cityCode ?: "",
                                newsType, filter = filter?.toString() ?: ""
                            )
                        // deleteExpired runs before the new items are inserted, so the items just
                        // fetched are not yet in the store when it runs.
                        NewsCleaner.Factory.getInstance(context).deleteExpired()
                    }
                    // Every fetched item, search results included, is written as a full News row
                    // in the cache store.
                    NewsCleaner.Factory.getInstance(context).cacheDao.insertNewsList(ArrayList(newsList))
                    // Search results get no index rows, so they are not tied to a category or
                    // location in newsDao.
                    if (newsType != NEWS_TYPE_SEARCH) {
                        NewsRepository2.Factory.getInstance(context).newsDao.insertLocalNews(ArrayList(
                            newsList.map {
                                // Each index row links a newsId to the request key: newsType as
                                // categoryId, the three location codes and the filter string.
                                // Nulls are replaced the same way as in the lookups.
                                LocalNewsEntity(
                                    newsId = it.newsId,
                                    categoryId = newsType,
                                    countryCode = countryCode ?: "",
                                    provinceCode = provinceCode ?: "",
                                    cityCode = cityCode ?: "",
                                    filter = filter?.toString() ?: ""
                                )
                            }
                        ))
                    }
                }
                // hasNext is taken straight from the response and is returned even when newsList
                // is empty.
                return NewsResult(newsList, newsResponse.b!!.hasNext, true)
            }
            return NewsResult(null, false, false)
        }

        /**
         * 从缓存加载新闻
         */
        fun loadCachedNews(
            countryCode: String?,
            provinceCode: String?,
            cityCode: String?,
            categoryId: String,
            page: Int,
            pageSize: Int = 20,
            sourceIdList: List<String>? = null,
            filter: NewsFilter?
        ): NewsResult {
            // Turns the 1-based page into a row offset. Page 3 with pageSize 20 gives (3 - 1) * 20
            // = 40, so the read starts after 40 rows; page 1 gives 0, and page 0 would give -20.
            val offset = (page - 1) * pageSize
            // Media pages are narrowed by source only when sourceIdList has entries; a null or
            // empty list uses the plain page query for the same category.
            val cachedNews =
                if (categoryId == NEWS_TYPE_MEDIA && !sourceIdList.isNullOrEmpty()) {
                    NewsCleaner.Factory.getInstance(context).cacheDao
                        .getLocalNewsPageBySources(
                            countryCode ?: "",
                            provinceCode ?: "",
                            cityCode ?: "",
                            categoryId,
                            filter?.toString() ?: "",
                            pageSize,
                            offset,
                            sourceIdList
                        )
                } else {
                    NewsCleaner.Factory.getInstance(context).cacheDao
                        .getLocalNewsPage(countryCode ?: "", provinceCode ?: "", cityCode ?: "", categoryId, pageSize, offset, filter?.toString() ?: "")
                }


            // A non-empty page always reports hasNext true, because no total is queried here. In
            // CACHE mode the end shows up only when a later page comes back empty and getNewsList
            // turns to the network.
            return if (cachedNews.isNotEmpty()) NewsResult(cachedNews, true, true)
            else NewsResult(null, false, false)
        }

        /**
         * 获取新闻详情
         */
        suspend fun getNewsDetail(newsId: String): News? {
            // The cached row is read before the network call, and its presence decides below
            // between updating and inserting.
            val cacheDao = NewsCleaner.Factory.getInstance(context).cacheDao
            val cachedNews = cacheDao.getNewsById(newsId)
            // The result depends only on b?.news being non-null, and a() is not consulted. With no
            // detail in the response, null is returned even when a cached copy exists.
            val detailResponse =
                NewsApiHolder.getNewsApi().newsDetail(LocalNewsProto.NewsDetailRequest().apply { id = newsId })
            return if (detailResponse.b?.news != null) {
                val detailedNews = News.NewsConverter.fromProto(detailResponse.b!!.news)
                // For an item already cached, only the full content, comment count and like count
                // are refreshed, both in the store and in the returned copy. All other fields keep
                // their cached values rather than the detail response's.
                if (cachedNews != null) {
                    // 更新缓存中的全文、评论数和点赞数
                    cacheDao.updateNewsContent(
                        detailedNews.commentCount,
                        detailedNews.likeCount,
                        newsId, detailedNews.fullContent
                    )

                    // 返回带有最新全文、评论数和点赞数的缓存对象
                    return cachedNews.copy(
                        fullContent = detailedNews.fullContent,
                        commentCount = detailedNews.commentCount,
                        likeCount = detailedNews.likeCount
                    )
                } else {
                    // An item not yet cached is inserted whole from the detail response and
                    // returned.
                    cacheDao.insertNews(detailedNews)
                    return detailedNews
                }
            } else null
        }

        /**
         * Requests channels with blank location and language fields. It returns the body only when
         * a() holds and b is non-null, otherwise null.
         */
        suspend fun getChannelList(): ChannelResponse? {
            val request = ChannelRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                languageCode = ""
            }
            val response = NewsApiHolder.getNewsApi().channels(request)
            return if (response.a() && response.b != null) {
                response.b
            } else {
                null
            }
        }

        /**
         * Same pattern as getChannelList, with pageNum and pageSize also sent as 0.
         */
        suspend fun getMediaList(): MediaResponse? {
            val request = MediaRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                languageCode = ""
            }
            val response = NewsApiHolder.getNewsApi().medias(request)
            return if (response.a() && response.b != null) {
                response.b
            } else {
                null
            }
        }

        /**
         * Fetches news grouped by media, saves every item from every group in one flat cache
         * insert, and then returns the groups with their own News lists.
         */
        suspend fun getTopMediaNewsList(): TopMediaNewsResult {
            val request = TopMediaListNewsRequest().apply {
                cityInfo = CityInfo().apply { nation = "";province = "";city = "" }
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                newsCount = 0;
                languageCode = ""
            }
            val response = NewsApiHolder.getNewsApi().topMediaNews(request)
            return if (response.a() && response.b != null) {
                val dataList: ArrayList<News> = arrayListOf()
                // All groups are flattened into one list for the insert. Each group's news is
                // converted again when the result is built, so the cached objects and the returned
                // ones are separate instances.
                response.b.infoList.flatMap { it.news.asList() }.map {
                    News.NewsConverter.fromProto(it)
                }.let(dataList::addAll)

                val isRefresh = false
                if (dataList.isNotEmpty()) {
                    if (isRefresh) {
                        NewsCleaner.Factory.getInstance(context).deleteExpired()
                    }
                    NewsCleaner.Factory.getInstance(context).cacheDao.insertNewsList(dataList)
                }

                // Group order and the news order within each group follow the response, and each
                // group's media info is passed through unchanged.
                TopMediaNewsResult(response.b.infoList.map {
                    TopMediaItem(
                        it.mediaInfo,
                        it.news.mapTo(ArrayList(it.news.size)) { news -> News.NewsConverter.fromProto(news) }
                    )
                }.toCollection(ArrayList()), true)
            } else {
                TopMediaNewsResult(null, false)
            }
        }

        /**
         * Fetches related news and writes every item to the cache store, but adds no index rows.
         * The items are returned with the response's hasNext, or a failed result when a() is false
         * or b is null.
         */
        suspend fun getRelatedNewsList(): NewsResult {
            val request = RelatedNewsRequest().apply {
                pageInfo = PageInfo().apply { pageNum = 0;pageSize = 0; }
                id = ""
            }
            val response = NewsApiHolder.getNewsApi().relatedNews(request)
            return if (response.a() && response.b != null) {
                val dataList: ArrayList<News> = arrayListOf()
                response.b.news.map { News.NewsConverter.fromProto(it) }.let(dataList::addAll)

                val isRefresh = false
                if (dataList.isNotEmpty()) {
                    if (isRefresh) {
                        NewsCleaner.Factory.getInstance(context).deleteExpired()
                    }
                    NewsCleaner.Factory.getInstance(context).cacheDao.insertNewsList(dataList)
                }

                // The list returned is the same instance that was passed to insertNewsList.
                NewsResult(dataList, response.b.hasNext, true)
            } else {
                NewsResult(null, false, false)
            }
        }

        /**
         * These keys are compared against newsType in getNewsListFromNet and loadCachedNews, and
         * they end up as categoryId in the index rows.
         */
        private const val NEWS_TYPE_SEARCH = "search"
        private const val NEWS_TYPE_ROLLING = "rolling-news"
        private const val NEWS_TYPE_HOTWORD = "hot_word_news"
        private const val NEWS_TYPE_HOT_NEWS = "hot_news"
        private const val NEWS_TYPE_FORYOU = "for_you_news"
        private const val NEWS_TYPE_LOCALNEWS = "local_news"
        private const val NEWS_TYPE_LATEST_NEWS = "latest_news"
        private const val NEWS_TYPE_MEDIA = "medias-news"
    }
}
