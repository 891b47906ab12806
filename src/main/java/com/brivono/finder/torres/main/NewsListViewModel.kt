/*
 * Loads news pages for the resolved city, drops disliked items, marks recently read ones and
 * inserts ad rows. refresh and launchLoadMore run load on the IO dispatcher and post its PageInfo
 * to pageLiveData. seenIds and readIds come from the collectors that init starts, so filtering and
 * marking apply only after those collectors emit. itemIndex and nextAdIndex carry ad positions
 * across pages until a refresh or retry resets them.
 */
package com.brivono.finder.torres.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import news.model.ViewItem
import app.util2.CityResolver
import prefs.AppPreferences
import com.global.localnews.NewsModule
import com.global.localnews.db.NewsDatabase
import com.brivono.finder.torres.App
import com.brivono.finder.torres.guide.LocaleSettings
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsListViewModel : ViewModel() {
    var adEnabled = false
    val stateLiveData = MutableLiveData(0)
    val pageLiveData = MutableLiveData<PageInfo>()
    val seenIdsLiveData = MutableLiveData<List<String>>()
    val readIdsLiveData = MutableLiveData<List<String>>()
    @JvmField val pageNumber = AtomicInteger(1)
    @JvmField val loadingMore = AtomicBoolean(false)
    @JvmField val refreshing = AtomicBoolean(false)
    @Volatile var seenIds: HashSet<String> = HashSet()
    @Volatile var readIds: HashSet<String> = HashSet()
    /**
     * Output position of the last row added by withAds, counting ad rows too.
     */
    private val itemIndex = AtomicInteger(-1)
    /**
     * Output position where the next ad row goes; it is -1 until a first page sets it.
     */
    private val nextAdIndex = AtomicInteger(-1)
    internal suspend fun load(page: Int, source: String): PageInfo {
        val cityRoot = CityResolver.resolveCityInfo()
        // Ids from the history of the last three days (259,200,000 ms); at most
        // news_max_read_count of them, 20 by default, are sent as disIdList to keep them out of
        // the page.
        val newsId = NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance())
            .commentDao()
            .getRecentHistoryNewsIds(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 3)
        val sp = AppPreferences.forContext(App.AppHelper.getInstance())
            .store("page_default")
        val maxRead = sp.getInt("news_max_read_count", 20)
        val ignoreIds = newsId.take(maxRead)
        val pageSize = 20
        return try {
            val result = NewsModule.getNewsList(
                cityRoot.nation,
                cityRoot.province,
                cityRoot.city,
                "for_you_news",
                page,
                disIdList = ignoreIds,
                languageCode = LocaleSettings.getLanguage() ?: "us",
            )
            val contentList = mutableListOf<Any>()
            // Disliked ids are dropped here, and the remaining items get transientFlagD set when
            // they were read within the window that observeRecentReadIds watches.
            result.news?.filter { !seenIds.contains(it.newsId) }?.let {
                it.forEach {
                    it.transientFlagD = readIds.contains(it.newsId)
                }
                contentList.addAll(it)
            }
            // Reset after the fetch succeeds so a refreshed list restarts ad placement; withAds
            // then sets nextAdIndex to 1 for page one.
            if (source == "refresh" || source == "retry") {
                itemIndex.set(-1)
                nextAdIndex.set(-1)
            }
            val items = withAds(
                contentList,
                page == 1,
            )
            PageInfo(
                pageCount = page,
                pageSize = pageSize,
                items = items,
                hasMore = result.hasNext,
                source = source,
                isSuccess = true,
            )
        } catch (e: Exception) {
            // A failure yields an empty, unsuccessful page that still reports hasMore.
            PageInfo(
                pageCount = page,
                pageSize = 20,
                items = mutableListOf(),
                hasMore = true,
                source = source,
                isSuccess = false,
            )
        }
    }
    private fun withAds(
        items: List<Any>,
        isFirstPage: Boolean,
    ): List<Any> {
        if (items.isEmpty() || !adEnabled) return items
        if (isFirstPage) nextAdIndex.set(1)
        return mutableListOf<Any>().apply {
            items.forEach { item ->
                if (itemIndex.incrementAndGet() == nextAdIndex.get()) {
                    add(ViewItem())
                    itemIndex.incrementAndGet()
                    // 之后每隔 4 个位置插入一个广告
                    nextAdIndex.set(nextAdIndex.get() + 4)
                }
                add(item)
            }
        }
    }
    fun refresh() {
        if (refreshing.get()) return
        pageNumber.set(1)
        loadingMore.set(false)
        refreshing.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val pageInfo = load(pageNumber.get(), "refresh")
            // Posts 1 on failure, 3 for an empty page and 2 otherwise, before posting the page
            // itself.
            if (!pageInfo.isSuccess) {
                stateLiveData.postValue(1)
            } else if (pageInfo.items.isEmpty()) {
                stateLiveData.postValue(3)
            } else {
                stateLiveData.postValue(2)
            }
            pageLiveData.postValue(pageInfo)
            refreshing.set(false)
        }
    }
    /** Follows the disliked and recently read ids, which the list filters and marks by. */
    fun init() {
        viewModelScope.launch { observeDislikes() }
        viewModelScope.launch { observeRecentReadIds() }
    }
    fun clear() {
        pageLiveData.value = null
    }

    data class PageInfo(
        val pageCount: Int,
        val pageSize: Int,
        val items: List<Any>,
        val hasMore: Boolean,
        val source: String,
        val isSuccess: Boolean,
    )
}
