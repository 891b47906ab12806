/*
 * Builds a news detail screen: it finds one article (passed in, cached locally, or fetched),
 * records it in history, cuts its text into display segments with a text layout measured at screen
 * width, then loads pages of recommended news with ad placeholders mixed in. All results reach the
 * UI through LiveData posted from background coroutines. A database observer started at
 * construction keeps the set of recently read ids that marks recommended items. The page counter
 * and ad counters are shared and never reset, so loadData must run first to set the page, and each
 * later loadMore continues both the page and the ad spacing.
 */
package com.brivono.finder.torres.news.detail

import android.content.res.Resources
import android.graphics.Paint
import android.os.Build
import android.text.DynamicLayout
import android.text.TextPaint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.db.news.HistoryEntity
import prefs.AppPreferences
import app.ui.util.createDynamicLayout
import app.util2.CityResolver
import com.global.localnews.NewsLoadType
import com.global.localnews.NewsModule
import com.global.localnews.NewsResult
import com.global.localnews.db.News
import com.global.localnews.db.NewsCleaner
import com.global.localnews.db.NewsDatabase
import com.global.localnews.db.NewsRepository2
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.friend.DefaultLocalProvider
import com.brivono.finder.torres.guide.LocaleSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import news.model.ViewItem
import news.model.ExpandableItem
import news.model.TextItem
import news.model.ToggleItem
import news.list.ContextViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

@StabilityInferred(parameters = 0)
class NewsMainViewModel(): ContextViewModel() {
    /**
     * When false, insertAds returns every list unchanged and no ad placeholders appear.
     */
    var recommendEnabled: Boolean = false
    /**
     * Round-robin index into defaultMedias, advanced and wrapped by addFollowMedia.
     */
    var followIndex: Int = 0
    /**
     * Gates addFollowMedia; when false no ExpandableItem slots are added between text segments.
     */
    var followMediaEnabled: Boolean = false
    /**
     * Holds the article body as TextItem segments, with ExpandableItem and ToggleItem entries
     * between them.
     */
    val linesLiveData = MutableLiveData<List<Any>>()
    /**
     * Each post is one page of recommendations with ad ViewItems mixed in; loadMore posts null
     * when a page comes back empty.
     */
    val moreItemsLiveData = MutableLiveData<List<Any>?>()
    /**
     * Receives each list of recent ids emitted by the database observer in init.
     */
    val followMediaLiveData: MutableLiveData<List<String>> = MutableLiveData()
    val newsLiveData: MutableLiveData<News> = MutableLiveData()
    // 0 = loading, 1 = failed, 2 = loaded
    val loadStateLiveData = MutableLiveData<Int>(0)

    /**
     * Posted true by loadMore when the fetched result reports hasNext as false.
     */
    val hasMoreLiveData = MutableLiveData<Boolean>()
    /**
     * Posted true once the first page of recommendations has been posted.
     */
    val recommendLiveData = MutableLiveData<Boolean>()

    /**
     * Position in the combined recommendation list, counting ad slots too; starting at -1 makes
     * the first increment yield 0.
     */
    private val itemCounter = AtomicInteger(-1)

    /**
     * Position the next ad is due at; -1 until updateAdPosition first runs.
     */
    private val adPosition = AtomicInteger(-1)
    /**
     * Page sent with each request; set by getPage in loadRecommendData and incremented after every
     * non-empty page.
     */
    private val pageNumber = AtomicInteger(1)

    /**
     * Built on first access in addFollowMedia from the DefaultLocalProvider(2) initializer, with
     * its result cast to a list of strings.
     */
    @Suppress("UNCHECKED_CAST")
    private val defaultMedias: Lazy<List<String>> = lazy(DefaultLocalProvider(2)) as Lazy<List<String>>

    @Volatile
    var readNewsIds: HashSet<String> = HashSet()
    @Volatile
    var pendingIds: HashSet<String> = HashSet()

    /**
     * Runs in viewModelScope, so the endless collect below stops when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            val dao = NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance()).commentDao()
            // only ids of the last 15 days
            val cutoff = System.currentTimeMillis() - 1296000000
            // 1296000000 ms is 15 × 86,400,000. Each emission replaces the whole set, so later
            // recommendation pages see the ids read most recently.
            dao.observeRecentNewsIds(cutoff).collect { allIds ->
                readNewsIds = HashSet(allIds)
                followMediaLiveData.postValue(allIds)
            }
        }
    }

    /**
     * Entry point for the screen. The article is taken from intentNews first, then the local cache
     * by id, then the server. Its segments and state are posted, and recommendations are loaded
     * after that.
     */
    fun loadData(
        intentNews: News?,
        id: String?,
        category: String,
        followMedias: ArrayList<String>?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // If both intentNews and id are null, the cache and server are queried with an empty
            // id.
            val newsId = intentNews?.newsId ?: id ?: ""

            val newsLines = ArrayList<Any>()
            var isServerData = false

            var news = intentNews ?: NewsCleaner.Factory.getInstance(
                NewsModule.Companion.context
            ).cacheDao.getNewsById(newsId)

            // isServerData records that this copy is already fresh, so the refresh below is
            // skipped.
            if (news == null) {
                isServerData = true
                news = NewsModule.Companion.getNewsDetail(newsId)
            }


            news?.run {
                // Fills a missing fullContent from content when content is at least contentLength
                // long, or, with the first-ad setting on, when it lays out to 10 or more lines. A
                // filled fullContent sends the article down the full split path below.
                if (fullContent.isNullOrEmpty()) {
                    if (content.length >= contentLength) fullContent = content
                    if (RecommendAdConfig.isFirstAdEnabled()) {
                        val staticLayout = createDynamicLayout(content, createPaint(), getContentWidth().toInt())
                        if (staticLayout.lineCount >= 10) fullContent = content
                    }
                }

                // A failed history insert is swallowed, so it cannot stop the article from
                // showing.
                runCatching {
                    NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance()).commentDao()
                        .insertHistory(
                            HistoryEntity(
                                newsId = this.newsId,
                                time = System.currentTimeMillis(),
                                flag = 0
                            )
                        )
                }

                // Marks the article as read and checks whether its source is followed, before it
                // is posted.
                updateNewsFlags(this@NewsMainViewModel, this)

                if (fullContent.isNotEmpty()) {
                    newsLines.addAll(splitNewsLines(this@NewsMainViewModel, this))
                } else {
                    val lines = ArrayList<Any>()
                    val staticLayout = createDynamicLayout(content, createPaint(), getContentWidth().toInt())
                    val lineCount = staticLayout.lineCount
                    val maxLines = min(5, lineCount)
                    addLineSegment(staticLayout, content, lines, 0, maxLines)
                    newsLines.addAll(lines)
                }

                // The loaded state is posted before the article and its lines.
                loadStateLiveData.postValue(2)
                newsLiveData.postValue(news)

                linesLiveData.postValue(newsLines)

                // A copy from the intent or the cache is fetched again. Its lines are re-split
                // only if the first copy had no full content, and recommendations start only if
                // this fetch returns an article.
                if (!isServerData) {
                    // refresh the locally found news from the server
                    launch {
                        NewsModule.Companion.getNewsDetail(newsId)?.run {
                            updateNewsFlags(this@NewsMainViewModel, this)
                            newsLiveData.postValue(this)
                            if (news?.fullContent.isNullOrEmpty()) {
                                linesLiveData.postValue(splitNewsLines(this@NewsMainViewModel, this))
                            }
                            // Launched on viewModelScope rather than the current scope, and given
                            // the refreshed article so its newsId drives the page lookup.
                            viewModelScope.launch(Dispatchers.Default) {
                                loadRecommendData(category, this@run, followMedias)
                            }
                        }
                    }

                } else {
                    viewModelScope.launch(Dispatchers.Default) {
                        loadRecommendData(category, this@run, followMedias)
                    }
                }
            } ?: run {
                withContext(Dispatchers.Main) {
                    loadStateLiveData.postValue(1)
                }
            }
        }
    }

    /**
     * Picks the page from the article's stored position, requests it, and keeps only the items
     * after the current article. For example, if it sits at index 3 of 20, items 4–19 remain; if
     * it is absent, indexOf gives -1 and every item is kept.
     */
    private suspend fun loadRecommendData(
        category: String,
        news: News,
        followMedias: ArrayList<String>?
    ) {
        pageNumber.set(getPage(this, category, news.newsId))
        val newsResult = requestNetData(this, category, followMedias) ?: return

        val newsList = newsResult.news
        val newsIndex = newsList?.indexOf(news) ?: -1

        val filteredNewsList = newsList?.filterIndexed { index, _ -> index > newsIndex }
        filteredNewsList?.forEach { newsItem ->
            newsItem.transientFlagD = readNewsIds.contains(newsItem.newsId)
        }

        if (!filteredNewsList.isNullOrEmpty()) {
            // Advanced before posting, so the next loadMore asks for the following page.
            pageNumber.incrementAndGet()
            // isFirstAd true resets adPosition to the configured first position. itemCounter keeps
            // its value.
            val finalList = insertAds(filteredNewsList, true)
            moreItemsLiveData.postValue(finalList)
            recommendLiveData.postValue(true)
        }

    }

    /**
     * Fetches the current page, marks read items, and continues the ad spacing from where the last
     * page ended.
     */
    fun loadMore(category: String, followMedias: ArrayList<String>?) {
        viewModelScope.launch(Dispatchers.Default) {
            val data = requestNetData(this@NewsMainViewModel, category, followMedias) ?: return@launch
            val r = data.news
            r?.forEach { newsItem ->
                newsItem.transientFlagD = readNewsIds.contains(newsItem.newsId)
            }
            withContext(Dispatchers.Main) {
                if (!r.isNullOrEmpty()) {
                    pageNumber.incrementAndGet()
                    val finalList = insertAds(r, false)
                    moreItemsLiveData.postValue(finalList)
                    if (!data.hasNext) {
                        hasMoreLiveData.postValue(true)
                    }
                } else {
                    moreItemsLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * The first ad goes at the stored position (default 0). Each later ad goes at the previous
     * position plus the interval (default 3) plus 1, where the extra 1 is the slot the ad itself
     * takes.
     */
    fun updateAdPosition(isFirstAd: Boolean) {
        if (isFirstAd) {
            adPosition.set(
                AppPreferences.get(App.AppHelper.getInstance()).getPrefs("page_default").getInt(
                    "news_recommend_first_ad_position", 0))
        } else {
            adPosition.set(
                adPosition.get() + AppPreferences.get(App.AppHelper.getInstance()).getPrefs("page_default").getInt(
                    "news_recommend_ad_interval_lines", 3) + 1
            )
        }
    }

    /**
     * Trace with first position 0 and interval 3: counter 0 matches, an ad is added, the counter
     * jumps to 1 and the next ad is due at 4. Items take positions 1–3 and the ad lands at 4. The
     * result is ad, three items, ad, and so on.
     */
    fun insertAds(newsList: List<Any>, isFirstAd: Boolean): List<Any> {
        // An empty list or disabled recommendations leave both counters unchanged.
        if (newsList.isNullOrEmpty() || !recommendEnabled) return newsList
        if (isFirstAd) updateAdPosition(true)
        val finalList = mutableListOf<Any>()
        newsList.forEach { item ->
            val currentNumPosition = itemCounter.incrementAndGet()
            if (currentNumPosition == adPosition.get()) {
                finalList.add(ViewItem())
                itemCounter.incrementAndGet()
                updateAdPosition(false)
            }
            finalList.add(item)
        }

        return finalList
    }

    /**
     * Appends one ExpandableItem keyed by the next default media id. With three ids, successive
     * calls use indices 0, 1, 2, then 0 again.
     */
    fun addFollowMedia(l: ArrayList<Any>) {
        if (followMediaEnabled) {
            val list = defaultMedias.value
            val id = list.get(followIndex)
            followIndex = (followIndex + 1) % list.size

            l.add(
                ExpandableItem(
                    key = id
                )
            )
        }
    }

    /**
     * Reads the stored flag, which defaults to true when unset.
     */
    object RecommendAdConfig {
        fun isFirstAdEnabled(): Boolean {
            return AppPreferences.get(App.AppHelper.getInstance()).getPrefs("page_default").getBoolean(
                "key_nd_r_f_s", true)
        }
    }

    companion object {
        /**
         * Always emits the first up to five lines, then a follow-media slot. With the first-ad
         * flag on, it shows up to five more lines and a ToggleItem telling whether more than ten
         * lines exist. With the flag off, the rest goes out in chunks of key_m_l_count lines
         * (default 30), each followed by a follow-media slot, plus a final remainder. For example,
         * 72 lines gives 0–5, 5–35, 35–65 and 65–72.
         */
        fun splitNewsLines(model: NewsMainViewModel, news: News): ArrayList<Any> {
            val newsLines = ArrayList<Any>()
            val staticLayout = createDynamicLayout(news.fullContent, createPaint(), getContentWidth().toInt())
            val pageLines = ArrayList<Any>()
            val lineCount = staticLayout.lineCount
            val adPosition = AppPreferences.get(App.AppHelper.getInstance()).getPrefs("page_default").getInt(
                "key_m_l_count", 30
            )

            var maxLines = min(5, lineCount)
            addLineSegment(staticLayout, news.fullContent, pageLines, 0, maxLines)
            model.addFollowMedia(pageLines)
            if (lineCount <= 5) {
                if (RecommendAdConfig.isFirstAdEnabled()) pageLines.add(ToggleItem(false))
            } else {
                val remainingLines = lineCount - 5
                if (RecommendAdConfig.isFirstAdEnabled()) {
                    maxLines = min(5, remainingLines)
                    addLineSegment(staticLayout, news.fullContent, pageLines, 5, maxLines + 5)
                    val nextRemainingLines = remainingLines > 5
                    if (RecommendAdConfig.isFirstAdEnabled()) pageLines.add(ToggleItem(nextRemainingLines))
                } else {
                    val segmentCount = remainingLines / adPosition
                    for (i in 0..<segmentCount) {
                        val startLine = 5 + i * adPosition
                        val endLine = startLine + adPosition
                        addLineSegment(staticLayout, news.fullContent, pageLines, startLine, endLine)
                        model.addFollowMedia(pageLines)
                    }
                    val adjustedRemainingLines = remainingLines % adPosition
                    if (adjustedRemainingLines > 0) {
                        val startLine = lineCount - adjustedRemainingLines
                        val endLine = lineCount
                        addLineSegment(staticLayout, news.fullContent, pageLines, startLine, endLine)
                    }
                }
            }
            newsLines.addAll(pageLines)
            return newsLines
        }

        /**
         * Looks up the article's stored insert time for this location and category. If the lookup
         * succeeds, it counts local news against that time and turns the count into a page number
         * by integer division. For example, a count of 45 gives 46/20 + 1 = 3. Otherwise it
         * returns page 1.
         */
        suspend fun getPage(
            model: NewsMainViewModel,
            newsTypeId: String,
            newsId: String,
        ): Int {
            val cityInfo = CityResolver.resolveCityInfo()
            val g = cityInfo.nation
            val s = cityInfo.province
            val c = cityInfo.city

            val repository = NewsRepository2.Factory.getInstance(NewsModule.Companion.context)

            // Null location parts become "" for the local lookup, but getLocalNewsCount below
            // receives the raw nullable values.
            val g1 = g ?: ""
            val s1 = s ?: ""
            val c1 = c ?: ""
            val insertTime: Long = repository.newsDao.findLocalNewsId(
                countryCode = g1,
                provinceCode = s1,
                cityCode = c1,
                categoryId = newsTypeId,
                newsId = newsId
            )

            return if (insertTime > 0) {
                val totalFollowNewsCount = NewsModule.Companion.getLocalNewsCount(
                    countryCode = g,
                    provinceCode = s,
                    cityCode = c,
                    categoryId = newsTypeId,
                    time = insertTime
                )
                (totalFollowNewsCount + 1) / 20 + 1
            } else {
                1
            }
        }

        /**
         * Requests one page using the model's current pageNumber, the given media ids (or, when
         * null, every watched source id from the database), and the saved language (or, when
         * empty, the system locale's language).
         */
        suspend fun requestNetData(
            model: NewsMainViewModel,
            newsTypeId: String,
            mediaIds: ArrayList<String>?,
        ): NewsResult? {
            val cityInfo = CityResolver.resolveCityInfo()

            val followMediaIds = mutableListOf<String>().apply {
                if (mediaIds != null) {
                    addAll(mediaIds)
                } else {
                    NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance()).watcherDao().getAllNewsMedia().map {
                        it.sourceId
                    }.let {
                        addAll(it)
                    }
                }
            }

            val g = cityInfo.nation
            val s = cityInfo.province
            val c = cityInfo.city
            val pageNumber = model.pageNumber.get()

            // saved app language, else the system one
            var requestLanguage = LocaleSettings.sp.getString("locale_language", "") ?: ""
            if (requestLanguage.isEmpty()) {
                val configuration = Resources.getSystem().configuration
                // API 24 and above expose a locale list whose first entry is used; older versions
                // expose the single locale field.
                val locale = if (Build.VERSION.SDK_INT >= 24) {
                    configuration.locales[0]!!
                } else {
                    configuration.locale!!
                }
                requestLanguage = locale.language
            }

            return NewsModule.Companion.getNewsList(
                countryCode = g,
                provinceCode = s,
                cityCode = c,
                newsType = newsTypeId,
                page = pageNumber,
                sourceIdList = followMediaIds.toList(),
                languageCode = requestLanguage,
                loadType = NewsLoadType.CACHE
            )
        }

        /**
         * Sets the read flag and sets transientFlagC when any watched media entry has the
         * article's sourceId.
         */
        fun updateNewsFlags(model: NewsMainViewModel, news: News) {
            news.transientFlagD = true
            val watchers = NewsDatabase.DatabaseProvider.getDatabase(App.AppHelper.getInstance()).watcherDao().getAllNewsMedia()
            news.transientFlagC = watchers.any { it.sourceId == news.sourceId }
        }

        /**
         * The line breaks computed by createDynamicLayout depend on this text size together with
         * getContentWidth.
         */
        fun createPaint(): TextPaint {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = App.AppHelper.getInstance().resources.getDimension(R.dimen.news_text_size)
            }
            return textPaint
        }

        /**
         * Screen width in pixels minus the detail padding on both sides.
         */
        fun getContentWidth(): Float {
            val resources = App.AppHelper.getInstance().resources
            val screenWidth = resources.displayMetrics.widthPixels
            val padding = resources.getDimension(R.dimen.news_detail_lines_padding) * 2
            return screenWidth - padding
        }

        /**
         * Takes the text from the start of startLine up to the start of endLine, with endLine
         * exclusive; Layout.getLineStart(lineCount) returns the text length. Trailing whitespace
         * is then trimmed, so "Hello \n" becomes "Hello". A segment that is all whitespace still
         * adds an empty TextItem.
         */
        fun addLineSegment(layout: DynamicLayout, text: CharSequence, lines: ArrayList<Any>, startLine: Int, endLine: Int) {
            val lineStart = layout.getLineStart(startLine)
            val lineEnd = layout.getLineStart(endLine)
            val segment = text.subSequence(lineStart, lineEnd)

            var validSegment: CharSequence = ""
            for (i in segment.indices.reversed()) {
                if (segment[i].isWhitespace()) continue
                validSegment = segment.subSequence(0, i + 1)
                break
            }
            lines.add(TextItem(validSegment))
        }

    }
}
