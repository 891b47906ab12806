/*
 * Keeps a cached news list in a DataStore, hands out items the user has not yet been shown, and
 * refreshes the cache from a remote API. freshNews reads the cache and, depending on its ttl,
 * either awaits updateNews or schedules it in the background. updateNews swaps in the fetched
 * response and then calls preloadImages. reportNewsAction records shown ids in the same stored
 * response, and freshNews filters against them. Every method shares the one newsDataStore value,
 * and each write copies forward the fields it does not change.
 */
package com.brivono.finder.torres.api.news

import app.analytics.EventTracker
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.recall.RecallUtil
import com.zenralix.matrix.api.ApiResponse
import com.zenralix.news.nano.NewsProto.NewsInfo
import com.zenralix.news.nano.NewsProto.NewsReportRequest
import com.zenralix.news.nano.NewsProto.NewsRequest
import com.zenralix.news.nano.NewsProto.NewsResponse
import model.RecallImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.Result2 as Result
import app.util2.CityResolver

class NewsRepository(private val context: Context) {
    /**
     * Leaves no news and a ttl of 0, so the next freshNews call treats the cache as never fetched
     * and waits for a fetch.
     */
    suspend fun clear() {
        // A new empty value: DataStore writes only when the returned value differs from the stored one.
        context.newsDataStore.updateData { NewsResponse() }
    }

    /**
     * Get news list, filtering out already displayed ones
     * @param size Number of news to return
     * @return Filtered news list
     */
    suspend fun freshNews(size: Int): List<NewsInfo> {
        var newsResponse = context.newsDataStore.data.first()

        // An empty list with ttl 0 means nothing was ever stored, so the fetch is awaited and the
        // first caller can get items.
        if (newsResponse.news.isEmpty() && newsResponse.ttl == 0L) {
            updateNews()
        } else if (newsResponse.ttl == 0L || System.currentTimeMillis() > newsResponse.ttl) {
            // Refresh in the background so the caller is not blocked
            CoroutineScope(Dispatchers.Default).launch {
                // The refresh starts after a random delay of 10,000 to just under 300,000 ms.
                delay((Math.random() * 290000L + 10000L).toLong())
                updateNews()
            }
        }

        // Read again so items written by an awaited updateNews are included.
        newsResponse = context.newsDataStore.data.first()
        val newsList1 = mutableListOf<NewsInfo>().apply {
            newsResponse.news?.let { addAll(it) }
        }
        // Drops any item whose id was recorded by reportNewsAction. The stored order is kept.
        val filteredNewsList = newsList1.filter { !newsResponse.displayedIds.contains(it.id) }
        try {
            val params = mutableMapOf<String, String>()
            // If the list is empty but ttl is non-zero, no state key is set and the event is sent
            // with empty params.
            if (newsList1.isEmpty() && newsResponse.ttl == 0L) {
                params["state"] = "cache_empty"
            } else if (newsList1.isNotEmpty() && filteredNewsList.isEmpty()) {
                params["state"] = "exhausted"
            }
            // Checked last, so "filled" overrides any earlier state whenever at least one item
            // remains.
            if (filteredNewsList.isNotEmpty()) {
                params["state"] = "filled"
            }
            EventTracker.sendEvent("event_fetch_news_content", params, null)
        } catch (ignore: Exception) {
        }

        // Returns all remaining items when size is larger than their count. A negative size makes
        // take throw.
        return filteredNewsList.take(size)
    }

    /**
     * Update news from remote API
     */
    private suspend fun updateNews() {
        val rRequest = NewsRequest()
        var rResponse: ApiResponse<NewsResponse>? = null

        val result = withContext(Dispatchers.IO) {
            try {
                // The city, province and country codes are set only when CityResolver returns a
                // value. Otherwise they keep the request's defaults.
                CityResolver.resolveCityInfo()?.let {
                    rRequest.cityCode = it.city
                    rRequest.provinceCode = it.province
                    rRequest.countryCode = it.nation
                }
                val language = LocaleSettings.sp
                    .getString("locale_language", "")

                // A saved locale_language preference wins. Otherwise the first system locale's
                // language is used.
                rRequest.languageCode = if (language.isNullOrEmpty()) {
                    val config = Resources.getSystem().configuration
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        config.locales[0].language
                    } else {
                        @Suppress("DEPRECATION")
                        config.locale.language
                    }
                } else {
                    language
                }
                val response = NewsApiHolder.getNewsApi().getNews(rRequest)
                // Kept outside the try so the failure event can report the response's d and c
                // fields.
                rResponse = response

                // Only a non-null b is returned as success when a() holds. Every other outcome
                // throws with c as the message and lands in the catch below.
                if (response.a()) {
                    response.b?.let {
                        return@withContext Result.Success(it)
                    }
                }
                throw Exception(response.c)
            } catch (e: Exception) {
                EventTracker.sendEvent(
                    "event_s_get_news_fail", mutableMapOf<String, Any>().apply {
                        rResponse?.let {
                            put("code", it.d)
                            it.c?.let { c -> put("msg", c) }
                        }
                        // Empty codes are sent as empty strings so each key is always present in
                        // the failure event.
                        put(
                            "rCityCode",
                            if (TextUtils.isEmpty(rRequest.cityCode)) "" else rRequest.cityCode
                        )
                        put(
                            "rProvinceCode",
                            if (TextUtils.isEmpty(rRequest.provinceCode)) "" else rRequest.provinceCode
                        )
                        put(
                            "rCountryCode",
                            if (TextUtils.isEmpty(rRequest.countryCode)) "" else rRequest.countryCode
                        )
                    },
                    null
                )
                Result.Failure(e)
            }
        }
        // On failure, the stored response is left as it was.
        when (result) {
            is Result.Failure -> {
            }

            is Result.Success -> {
                // The fetched response replaces the stored one whole, including its ttl. Only
                // displayedIds is carried over, so items already shown stay filtered after a
                // refresh.
                context.newsDataStore.updateData { current ->
                    result.data.apply {
                        displayedIds = current.displayedIds
                    }
                }
                preloadImages()
            }
        }
    }

    /**
     * Get all news list from DataStore
     * @return All news items
     */
    private suspend fun allNewsList(): List<NewsInfo> {
        val newsResponse = context.newsDataStore.data.first()
        return mutableListOf<NewsInfo>().apply {
            newsResponse.news?.let { addAll(it) }
        }
    }

    suspend fun preloadImages() {
        val requests = mutableMapOf<String, RecallImage>()
        for (info in allNewsList()) {
            val imgUrl = info.imgUrl
            // Builds one request per distinct image URL. When several items share a URL, the last
            // non-empty referer among them sets the header.
            val request = requests.getOrPut(imgUrl) { RecallImage(imgUrl) }
            val referer = info.referer
            if (!referer.isNullOrEmpty()) {
                request.headers["Referer"] = referer
            }
        }
        // RecallUtil.preloadImages is called on the main dispatcher.
        withContext(Dispatchers.Main) {
            RecallUtil.preloadImages(requests.values.toSet())
        }
    }

    /**
     * Get the stored news response
     * @return NewsResponse, or null if failed
     */
    suspend fun getNewsFirstResponse(): NewsResponse? {
        // Returns null instead of throwing if reading the DataStore fails.
        return try {
            context.newsDataStore.data.first()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun reportNewsAction(
        id: Long,
        newsId: String,
        templateId: Long,
        action: Int
    ) {
        // Only actions 1 and 2 mark the item as displayed. The report below is sent for every
        // action.
        if (action == 1 || action == 2) {
            context.newsDataStore.updateData { current ->
                NewsResponse().apply {
                    // The new id goes in first, then stored ids are added until the set passes
                    // 100. For example, with 150 stored ids the set ends at 101 entries, and the
                    // later stored ids are dropped.
                    val ids = mutableSetOf(id)
                    for (it in current.displayedIds) {
                        ids.add(it)
                        if(ids.size > 100) {
                            break
                        }
                    }
                    // The other fields are copied from the current value so recording an id leaves
                    // the cached news and ttl unchanged.
                    news = current.news
                    displayedIds = ids.toLongArray()
                    ttl = current.ttl
                    notificationStyleCharacterLimit = current.notificationStyleCharacterLimit
                }
            }
        }

        // the result is not used
        withContext(Dispatchers.IO) {
            // Any failure in the report call is caught and discarded, so this method does not
            // throw from the network step.
            try {
                val response = NewsApiHolder.getNewsApi().reportNews(
                    NewsReportRequest().apply {
                        this.id = id
                        this.newsId = newsId
                        this.templateId = templateId
                        this.action = action
                    }
                )
                if (response.a()) {
                    response.b?.let {
                        return@withContext Result.Success(it)
                    }
                }
                throw Exception(response.c)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }
}
