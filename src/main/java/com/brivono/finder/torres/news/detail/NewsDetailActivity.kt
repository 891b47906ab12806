/*
 * Shows one news item as a detail page: a header card holding a WebView, followed by a list of
 * recommended items fed by NewsMainViewModel, with native, banner and splash ads mixed in.
 * onCreate wires the adapter's item providers, scroll listeners, result launchers and LiveData
 * observers, then calls loadData, which reads the news or its id from the Intent and hands it to
 * the view model. A main-thread Handler drives native ads: MSG_LOAD_HOME_AD requests an ad for the
 * next placement in a rotating list and stores the holder in adLoaders, and MSG_LOAD_AD places one
 * unplaced holder into a visible empty ViewItem slot. Leaving through back or the top icons may
 * first show a splash ad, then returns the current news as the result and finishes.
 */
package com.brivono.finder.torres.news.detail

import com.zenralix.uniads.AdLoadResult
import app.ads2.AdDialogFragment
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ads2.AdSessionGate
import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex
import com.global.localnews.db.News
import com.google.common.collect.f3_2
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.AdsHolder
import com.zenralix.uniads.loader.WaterfallAdsQueue
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.NativeStyle
import com.brivono.finder.torres.alert.widget.AlertCallbackLambda
import com.brivono.finder.torres.alert.repository.ResultHandler
import com.brivono.finder.torres.main.MainClickAction
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.news.NewsWebActivity
import app.binding.CardItemBinding
import app.binding.NewsListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.items.ImageGridProvider
import news.items.ImageItemProvider
import news.items.MixedTypeProvider
import news.items.NewsMediaTextDelegate
import news.items.NewsTextDelegate
import news.items.TextItemProvider
import news.items.VisibilityProvider
import news.list.BaseNewsActivity
import news.model.ViewItem
import newsscroll.ScrollIdleListener
import prefs.AppPreferences
import smoothscroll.TopSmoothScroller
import app.ui.util.BannerAdCallback
import app.ui.util.applyLightSystemBars
import app.util2.JsonUtils
import app.util2.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class NewsDetailActivity : BaseNewsActivity(), Handler.Callback {

    /**
     * Intent extra keys, Handler message codes and base ad placement names shared by the activity
     * and createIntent.
     */
    companion object IntentFactory {
        private const val EXTRA_NEWS = "extra_news_data"
        private const val EXTRA_FROM_NEWS_LIST = "extra_from_news_list"
        private const val EXTRA_DATA_CATEGORY = "data_category"
        private const val EXTRA_FOLLOW_MEDIAS = "follow_medias"
        private const val EXTRA_SOURCE = "source"
        /**
         * Fallback category returned by getCategory when the Intent has no category extra.
         */
        private const val DATA_CATEGORY = "for_you_news"
        /**
         * The two `what` codes handled by handleMessage besides 2000, which goes to
         * LoadingTimeoutCallback.
         */
        private const val MSG_LOAD_AD = 4097
        private const val MSG_LOAD_HOME_AD = 4098
        /**
         * Created on first use and then shared by every instance of the activity.
         */
        val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }

        /**
         * Base name only; buildPageName adds the "main_" or "recall_" prefix before any ad lookup.
         */
        private const val AD_POS_TITLE = "news_details_page_top_banner"
        /**
         * Native placements that MSG_LOAD_HOME_AD cycles through via adPageNames.
         */
        private val AD_POSITIONS = arrayOf(
            "news_details_page1_native_express",
            "news_details_page2_native_express",
            "news_details_page3_native_express",
            "news_details_page4_native_express"
        )
        /**
         * Read by loadData and the page-show event only when the page was opened from recall or a
         * deeplink.
         */
        const val EXTRA_NEWS_ID = "extra_news_id"

        /**
         * EXTRA_FROM_NEWS_LIST is set to true for every intent built here. A null news still
         * creates the EXTRA_NEWS key, so loadData's hasExtra check passes and it reads back null.
         */
        fun createIntent(
            context: Context,
            news: News?,
            from: String?,
            categoryId: String,
            followMedias: ArrayList<String>?
        ): Intent {
            return Intent(context, NewsDetailActivity::class.java).apply {
                putExtra(EXTRA_NEWS, news)
                putExtra(EXTRA_FROM_NEWS_LIST, true)
                putExtra(EXTRA_DATA_CATEGORY, categoryId)
                putExtra(EXTRA_FOLLOW_MEDIAS, followMedias)
                putExtra(EXTRA_SOURCE, from)
            }
        }
    }

    val binding: NewsListBinding by lazy {
        NewsListBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The header card with the WebView; it is added as the adapter header, so layout position 0 is
     * the header and data positions are shifted by one.
     */
    val headerBinding: CardItemBinding by lazy {
        CardItemBinding.inflate(LayoutInflater.from(this))
    }
    @get:JvmName("viewModelDelegate") private val viewModel by viewModels<NewsMainViewModel>()
    /**
     * Assigned in onCreate; reading it earlier throws IllegalStateException. scrollListener only
     * reads it after scrolling, which happens after onCreate.
     */
    private var screenHeight by Delegates.notNull<Int>()
    /**
     * Native ad holders in the order their loads complete; filled by the MSG_LOAD_HOME_AD
     * callback, placed by MSG_LOAD_AD and released in onDestroy.
     */
    val adLoaders = arrayListOf<AdsHolder<*>>()
    /**
     * Holders already put into a list slot, so MSG_LOAD_AD never places the same holder twice.
     */
    private val placedAdLoaders = hashSetOf<AdsHolder<*>>()
    /**
     * Its first entry is the base placement checked in onCreate to set
     * viewModel.followMediaEnabled.
     */
    private val pageNames: List<String> by lazy {
        listOf("news_details_page7_standalone")
    }


    val adapter: MixedTypeProvider by lazy {
        MixedTypeProvider(0).apply {
            addChildClickViewIds(R.id.ad_view)
            addChildClickViewIds(R.id.layout_ads)
        }
    }
    /**
     * Bound to the main looper with this activity as callback, so every message runs in
     * handleMessage on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper(), this)
    /**
     * Counts native ad requests sent, not ads received: it goes up before loadNativeExpressAd is
     * called.
     */
    var adShownCount = 0

    /**
     * Mutable copy of AD_POSITIONS that is rotated in place; onCreate reads its head before any
     * rotation to decide viewModel.recommendEnabled.
     */
    val adPageNames = arrayListOf<String>().apply {
        // 使用对应的广告位
        addAll(AD_POSITIONS)
    }
    /**
     * Set in onCreate from the "is_from_deeplink" extra, before loadData runs; like isFromRecall,
     * it makes loadData use EXTRA_NEWS_ID and makes proceedWithExit start MainTrackListActivity.
     */
    var isFromDeeplink = false

    /**
     * Registered in onCreate; on RESULT_OK it posts the returned news into newsLiveData and
     * refreshes the list.
     */
    lateinit var detailResultLauncher: ActivityResultLauncher<Intent>
    /** Opens a recommended news; when it comes back, the list scrolls to the first news. */
    lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Launched by openNewsWeb; its callback copies the returned "click_type" into clickType.
     */
    private lateinit var newsWebResult: ActivityResultLauncher<Intent>


    object JsInterface {
        @JavascriptInterface
        fun getDocumentIds(): String {
            // Reads "news_div_ids" from the "page_default" section, with one default id, and joins
            // the ids with ", " (joinToString's default), e.g. ["a", "b"] becomes "a, b".
            return AppPreferences.getInstance(App.appContext)
                .getSection("page_default")
                .getStringArray("news_div_ids", arrayOf("anv-player-wrapper"))!!
                .joinToString()
        }

        @JavascriptInterface
        fun alert(data: String) {

        }
    }

    /**
     * Passes the news under the same EXTRA_NEWS key, and FLAG_ACTIVITY_CLEAR_TOP reuses an
     * existing NewsWebActivity in the task rather than stacking another one.
     */
    fun openNewsWeb(news: News) {
        val webIntent = Intent(this, NewsWebActivity::class.java)
        webIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        webIntent.putExtra(EXTRA_NEWS, news)
        newsWebResult.launch(webIntent)
    }


    /**
     * Toggles iconThird, whose click smooth-scrolls to position 0, only when scrolling stops. With
     * screenHeight 2000, an offset of 2500 shows it and an offset of 1500 hides it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val mScrollOffSet = recyclerView.computeVerticalScrollOffset()
                if (mScrollOffSet > screenHeight) {
                    binding.iconThird.visibility = View.VISIBLE
                } else {
                    binding.iconThird.visibility = View.GONE
                }
            }
        }
    }
    /**
     * How the page was left; sent in onDestroy's event and stays "" if neither an exit nor a web
     * result set it.
     */
    var clickType: String = ""
    /**
     * Does nothing unless f3_2.b() returns true. When AdSessionGate grants a show, exit waits for
     * the splash-ad flow, which calls proceedWithExit from its trailing lambda; otherwise it exits
     * at once.
     */
    private fun exitWithResult(type: String) {

        if (!f3_2.b()) return

        if (AdSessionGate.tryConsumeShow()) {
            val pageName = "main_news_details_return_page_standalone"

            var dialog: AdDialogFragment? = null

            // The loading dialog appears only for an allowed placement on a live activity;
            // otherwise DialogDismissAction gets a null dialog.
            if (AdLoader2.isAdAllowed(pageName) && SystemInfo.isActivityAlive(this)) {
                dialog = AdDialogFragment()
                dialog.show(supportFragmentManager, "dialog")
            }


            AdManager.getInstance().showSplashAd(
                this,
                pageName,
                DialogDismissAction(dialog, this, pageName)
            ) {
                proceedWithExit(type)
            }
        } else {
            proceedWithExit(type)
        }

    }

    /**
     * The result Intent carries whatever newsLiveData holds, which is null if nothing was loaded
     * yet. clickType is set before finish so that onDestroy logs it.
     */
    private fun proceedWithExit(type: String) {
        if (isFromRecall || isFromDeeplink) {
            MainTrackListActivity.Starter.start(this, true)
        }
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_NEWS, viewModel.newsLiveData.value)
        })
        clickType = type
        finish()
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returns true for every message, so none is passed on to other handlers.
        if (msg.what == 2000) return LoadingTimeoutCallback(this).handleMessage(msg)
        if (msg.what == MSG_LOAD_AD) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Widens the visible range by one row on each side, e.g. visible rows 3..6 are scanned
            // as 2..7, so a slot just off screen can be filled too.
            var firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition() - 1
            val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition() + 1
            // No loaded holders means nothing to place; at most one empty slot is filled per
            // message.
            if (adLoaders.isEmpty() || firstVisibleItemIndex > lastVisibleItemIndex) {
                return true
            }
            while (firstVisibleItemIndex <= lastVisibleItemIndex) {
                // Turns a layout position into a data index by removing the header row, e.g.
                // position 3 becomes data index 2 when the header is present.
                val adapterIndex = firstVisibleItemIndex - if (adapter.hasHeaderLayout()) 1 else 0
                if (adapterIndex >= 0 && adapterIndex < adapter.data.size) {
                    val newsItem = adapter.data[adapterIndex]
                    // 仅给尚未填充广告的广告位填充第一个已加载的广告
                    if (newsItem is ViewItem && newsItem.view == null) {
                        // Once every loaded holder has been placed, empty slots stay empty until
                        // more ads arrive.
                        val holder = adLoaders.firstOrNull { it !in placedAdLoaders } ?: return true
                        placedAdLoaders.add(holder)
                        val loadAdStatus = holder.get()
                        newsItem.view = (loadAdStatus as AdLoadResult).view
                        // Notifies with the layout position, not adapterIndex, because
                        // RecyclerView positions include the header row.
                        adapter.notifyItemChanged(firstVisibleItemIndex)
                        // At most one empty ad slot is filled for each message. Each loaded
                        // holder in adLoaders is placed in one slot only.
                        return true
                    }
                }
                if (firstVisibleItemIndex == lastVisibleItemIndex) {
                    return true
                }
                firstVisibleItemIndex++
            }
        } else if (msg.what == MSG_LOAD_HOME_AD) {
            // Takes the head placement and appends it to the tail, so with four names the fifth
            // request reuses page1.
            val pageName = adPageNames.removeAt(0).also {
                adPageNames.add(it)
            }
            val adId = buildPageName(pageName)
            if (AdLoader2.isAdAllowed(adId) && SystemInfo.isActivityAlive(this)) {
                // Only non-null holders from the load callback are kept for MSG_LOAD_AD.
                adShownCount++
                AdManager.getInstance()
                    .loadNativeExpressAd(
                        this,
                        adId,
                        NativeStyle.CUSTOM_WHITE
                    ) { ads ->
                        ads?.let { adLoaders.add(it) }
                    }
            }
        }
        return true
    }

    fun getCategory() = intent.getStringExtra(EXTRA_DATA_CATEGORY) ?: DATA_CATEGORY

    fun getViewModel() = viewModel

    /**
     * Also run by the network-state reload button. The id extra is read only for recall or
     * deeplink entry; followMedias may be null.
     */
    fun loadData() {
        val newsData: News? = if (intent.hasExtra(EXTRA_NEWS)) {
            intent.getParcelableExtra(EXTRA_NEWS)
        } else {
            null
        }

        var newsId: String? = null
        if (isFromRecall || isFromDeeplink) {
            newsId = if (intent.hasExtra(EXTRA_NEWS_ID)) {
                intent.getStringExtra(EXTRA_NEWS_ID)
            } else {
                null
            }
        }

        val mainViewModel = getViewModel()
        val category = getCategory()
        val followMedias = intent.getStringArrayListExtra(EXTRA_FOLLOW_MEDIAS)
        mainViewModel.loadData(
            newsData,
            newsId,
            category,
            followMedias
        )
    }

    // 读取 assets 中的 video.js 并注入到 WebView
    fun loadJs(webView: WebView) {
        // Reads the script on the IO dispatcher and injects it on Main through a "javascript:"
        // URL; a null script is interpolated as the text "null".
        lifecycleScope.launch(Dispatchers.IO) {
            val script = loadVideoScript(this@NewsDetailActivity)
            withContext(Dispatchers.Main) {
                webView.loadUrl("javascript:$script")
            }
        }
    }

    /**
     * super is never called, so back leaves the page only if exitWithResult ends up calling
     * finish.
     */
    override fun onBackPressed() {
        exitWithResult("back")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        JsonUtils.setFullScreen(this)
        applyLightSystemBars()

        binding.networkState.setLoadingDes(R.string.waiting)
        val newsTextDelegate = TextItemProvider()
        adapter.addItemProvider(newsTextDelegate)
        // Each provider handles one item type of the mixed list; all of them are registered before
        // the adapter is attached to the RecyclerView.
        val newsMediaTextDelegate = NewsMediaTextDelegate(2131558500)
        adapter.addItemProvider(newsMediaTextDelegate)
        val newsDelegate = NewsTextDelegate(2131558501)
        adapter.addItemProvider(newsDelegate)
        adapter.addItemProvider(ImageItemProvider(AlertCallbackLambda(this, 1)
        ))
        adapter.addItemProvider(ImageGridProvider(
            AdItemLoader(
                this
            )
        ))
        val videoDelegate = VisibilityProvider()
        adapter.addItemProvider(videoDelegate)


        val headerView = headerBinding.root
        adapter.addHeaderView(headerView)
        // Overrides smoothScrollToPosition to use TopSmoothScroller; the iconThird click relies on
        // this to scroll back to the top.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int,
            ) {
                val linearSmoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(recyclerView.context)
                linearSmoothScroller.setTargetPosition(position)
                startSmoothScroll(linearSmoothScroller)
            }
        }
        binding.recyclerView.adapter = adapter
        // Removes any listeners already on the list, so only the two added below react to
        // scrolling.
        binding.recyclerView.clearOnScrollListeners()
        binding.iconFirst.setOnClickListener {
            exitWithResult("left_top_cross")
        }
        binding.iconSecond.setOnClickListener {
            exitWithResult("right_top_dot")
        }
        findViewById<View>(R.id.newsMore)!!.setOnClickListener(com.applovin.impl.adview.activity.b.h_2(this, 3))
        binding.networkState.setReloadButListener {
            loadData()
        }
        // Load more is disabled at first and turned on only by hasMoreLiveData.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore(getCategory(), intent.getStringArrayListExtra(EXTRA_FOLLOW_MEDIAS))
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.iconThird.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        // Both a click on a news item and a click on one of its children open the web page.
        adapter.onNewsClick = { news, designType, viewType ->
            openNewsWeb(news)
        }
        adapter.onNewsChildClick = { news, designType, viewType ->
            openNewsWeb(news)
        }
        // A recommended news opens its own detail page, after the page's standalone ad when the
        // session gate allows one (the app branch of the merged listener b_2, kind 8).
        adapter.setOnItemClickListener { adapter, view, i ->
            val any = adapter.data[i]
            val news = if (any is News) any else null
            if (news != null) {
                val map = LinkedHashMap<String, Any?>()
                map["source"] = "news_details_recommend"
                map["click_news_style"] = ""
                map["news_style"] = ""
                map["news_id"] = news.newsId
                EventTracker.logEvent("event_news_details_click", map, null)
                // tryConsumeShow uses up the gate's permission, so it is called once per click
                // before choosing a path.
                val adsOpen = AdSessionGate.tryConsumeShow()
                val activity = this
                // With the ad gate open, the ad callbacks take over: MainClickAction gets the
                // news item to open afterwards. Only a closed gate launches the detail screen
                // directly.
                if (adsOpen) {
                    // The "main_" prefix is hard-coded rather than built by buildPageName, so
                    // recall entry also uses the main placement here.
                    val placement = "main_" + "news_details_recommend_page_standalone"
                    var dialog: AdDialogFragment? = null
                    // The dialog is shown only when the placement is available and
                    // SystemInfo.i passes. Otherwise DialogDismissAction receives a null dialog.
                    if (AdLoader2.isAdAllowed(placement) && SystemInfo.i(activity)) {
                        dialog = AdDialogFragment()
                        dialog.show(activity.supportFragmentManager, "dialog")
                    }
                    AdManager.getInstance().showSplashAd(activity, placement, DialogDismissAction(dialog, activity, placement), MainClickAction(2, activity, news))
                } else {
                    val launcher = activity.launcher
                    val enterSource = activity.getCategory()
                    // The literal "follow_medias" is the same key as EXTRA_FOLLOW_MEDIAS, so the
                    // follow list is carried into the next detail page.
                    val followMedias = activity.intent.getStringArrayListExtra("follow_medias")
                    launcher.launch(NewsDetailActivity.createIntent(activity, news, "news_details_recommend", enterSource, followMedias))
                }
            }
        }

        binding.recyclerView.addOnScrollListener(
            ScrollIdleListener {
                // Removing the pending message first means that several idle events within 500 ms
                // lead to a single MSG_LOAD_AD.
                handler.removeMessages(MSG_LOAD_AD)
                handler.sendEmptyMessageDelayed(MSG_LOAD_AD, 500)
            }
        )

        binding.recyclerView.addOnScrollListener(scrollListener)

        screenHeight = App.appContext.resources.displayMetrics.heightPixels

        if (intent != null) {
            isFromDeeplink = intent.getBooleanExtra("is_from_deeplink", false)
        }

        detailResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.let { intent ->
                    intent.getParcelableExtra<News>(EXTRA_NEWS)
                        ?.let { news ->
                            val mainViewModel = getViewModel()
                            // Only a RESULT_OK with a non-null news in the data replaces the shown
                            // news.
                            mainViewModel.newsLiveData.postValue(news)
                            adapter.notifyDataSetChanged()
                        }
                }
            }
        }

        // The unchecked cast adapts ResultCallbackHandler to the callback type that
        // registerForActivityResult expects.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackHandler(this) as ActivityResultCallback<ActivityResult>)

        newsWebResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                clickType = it.data?.getStringExtra("click_type") ?: ""
            }
        }

        // Each non-null news injects the script into the header WebView; the second observer binds
        // the same news through NewsDetailBinder.
        viewModel.newsLiveData.observe(this) { news ->
            if (news != null) {
                loadJs(headerBinding.webView)
            }
        }
        viewModel.newsLiveData.observe(this, NewsDetailBinder(this, 0))

        // Replaces the whole list, while moreItemsLiveData appends to it.
        viewModel.linesLiveData.observe(this) { recommends ->
            adapter.setList(recommends)
        }

        viewModel.recommendLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }

        viewModel.moreItemsLiveData.observe(this) { items ->
            if (!items.isNullOrEmpty()) {
                adapter.addData(items)
            }
            // Posted so the check runs after the new rows are laid out. A list that can no longer
            // scroll down gets no scroll-idle event, so MSG_LOAD_AD is scheduled here instead.
            binding.recyclerView.post {
                if (!binding.recyclerView.canScrollVertically(1)) {
                    handler.removeMessages(MSG_LOAD_AD)
                    handler.sendEmptyMessageDelayed(MSG_LOAD_AD, 500)
                }
            }
            // Ends the load-more spinner even when no items came back.
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.hasMoreLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)
        }

        viewModel.followMediaLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }

        viewModel.loadStateLiveData.observe(this) { state ->
            ResultHandler(this, 2).invoke(state)
        }

        val followMediaPageName = buildPageName(pageNames[0]) // news_details_page7_standalone
        val recommendPageName = buildPageName(adPageNames[0]) // news_details_page1_native_express
        val isFollowMediaAllowed = AdLoader2.isAdAllowed(followMediaPageName)
        val isRecommendAllowed = AdLoader2.isAdAllowed(recommendPageName)

        // Both flags are set before loadData runs below.
        viewModel.followMediaEnabled = isFollowMediaAllowed
        viewModel.recommendEnabled = isRecommendAllowed

        loadData()

        // 顶部 banner 广告
        val container = binding.frame
        val titlePageName = buildPageName(AD_POS_TITLE) // news_details_page_top_banner
        // Shows the banner frame only when an ad was loaded. If the placement is not allowed or
        // the activity is not alive, this callback is never called and the frame keeps its layout
        // visibility.
        val callback: (Boolean) -> Unit = { isAdLoaded ->
            binding.frame.visibility = if (isAdLoaded) View.VISIBLE else View.GONE
        }

        if (AdLoader2.isAdAllowed(titlePageName) && SystemInfo.isActivityAlive(this)) {
            val waterfallAdsQueue = AdManager.getInstance().getBannerLoader()
            if (waterfallAdsQueue != null) {
                (waterfallAdsQueue as WaterfallAdsQueue<*>).activity = this
                waterfallAdsQueue.requestAd(
                    BannerAdCallback(
                        callback,
                        this,
                        container,
                        titlePageName,
                        this
                    )
                )
            } else callback.invoke(false)

        }


        // 埋点
        val map = mutableMapOf<String, Any?>()
        map["source"] = source
        val newsData: News? = if (intent.hasExtra(EXTRA_NEWS)) {
            intent.getParcelableExtra(EXTRA_NEWS)
        } else {
            null
        }
        // Uses the passed news's id, then EXTRA_NEWS_ID for recall or deeplink entry, else "".
        val newsId = (newsData?.newsId)
            ?: ((isFromRecall || isFromDeeplink).let {
                if (it && intent.hasExtra(EXTRA_NEWS_ID)) {
                    intent.getStringExtra(EXTRA_NEWS_ID)
                } else {
                    null
                }
            } ?: "")
        map.put("news_id", newsId)
        EventTracker.sendEvent("event_news_details_page_show", map, null)
        val keyCountNumShow = "key_enter_news_detail_page_show_num"
        val preferences = PreferenceStore.getPreferences()
        val count: Int = preferences.getInt(keyCountNumShow, 0)
        // Counts the first three detail-page views: the 1st view only stores 1, the 2nd logs
        // "news_show_2", the 3rd logs "news_show_3", and after that the count stays at 3 and
        // nothing more is logged.
        if (count < 3) {
            val newCount = count + 1
            PreferenceStore.putInt2(newCount, keyCountNumShow)
            val event = when (newCount) {
                2 -> "news_show_2"
                3 -> "news_show_3"
                else -> null
            }
            // Skipped when eventLogger is null.
            event?.let { AppFenriVex.eventLogger?.logPaidEvent(it) }
        }


    }

    /**
     * For example "news_details_page_top_banner" becomes "main_news_details_page_top_banner", or
     * "recall_news_details_page_top_banner" for recall entry; null gives "".
     */
    fun buildPageName(pageName: String?): String {
        return if (pageName == null) ""
        else if (isFromRecall) "recall_$pageName"
        else "main_$pageName"
    }

    override fun onDestroy() {
        super.onDestroy()


        // Releases every loaded holder, placed or not, and empties the list.
        if (adLoaders.isNotEmpty()) {
            for (adLoader in adLoaders) adLoader.release()
            adLoaders.clear()
        }

        // Drops pending MSG_LOAD_AD, MSG_LOAD_HOME_AD and timeout messages so they no longer run
        // on this destroyed activity's views.
        handler.removeCallbacksAndMessages(null)

        headerBinding.webView.destroy()

        EventTracker.sendEvent("event_details_back_click", linkedMapOf<String, Any?>("click_type" to clickType), null)
    }
}
