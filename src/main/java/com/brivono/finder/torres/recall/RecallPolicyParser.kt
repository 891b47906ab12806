/*
 * Turns server-delivered news and recall data into RecallContentEntity objects for recall dialogs
 * and notifications, keeping one shared instance behind getInstance. The news and recall
 * repositories are created lazily on first use. init and refresh load data on IO coroutines. The
 * peek methods suspend and return null on a miss. needsFreshNews decides from two preference
 * configs whether news is fetched at all. Weather templates are passed as the fallback to
 * RecallTypes when item templates are filtered.
 */
package com.brivono.finder.torres.recall

import android.content.Context
import android.os.Bundle
import com.brivono.finder.torres.ConstantProvider
import com.brivono.finder.torres.api.content.RecallRepository
import com.brivono.finder.torres.api.news.NewsRepository
import prefs.AppPreferences
import model.RecallContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 召回弹窗/通知的内容解析层：从新闻仓库与召回仓库读取内容，转换为 [RecallContentEntity]。
 */
class RecallPolicyParser(@JvmField val context: Context) {

    /**
     * Runs on every construction, so each new instance adds another listener on the GlobalAds
     * "scenes" key.
     */
    init {
        AppPreferences.getInstance(context).getConfig("GlobalAds")
            .registerListener("scenes", SceneChangeListener(this))
    }

    /** 新闻仓库 */
    val newsRepository: NewsRepository by lazy {
        NewsRepository(context)
    }

    /** 推荐通知 / 推荐弹窗*/
    private val recallRepository: RecallRepository by lazy {
        RecallRepository(context)
    }


    /** 版本兜底：天气通知模版 */
    val versionFallbackWxNtfTemplate = UiTemplate.NOTIFICATION_WEATHER_160_STYLE1

    /** 版本兜底：天气弹窗模版 */
    val versionFallbackWxDlgTemplate = UiTemplate.STYLE_DIALOG_WEATHER_1


    /**
     * 在后台刷新新闻与召回数据
     */
    fun refresh(){
        // Both repositories are cleared inside the same coroutine before fetching, so the cleared
        // state never overwrites freshly fetched data; needsFreshNews is evaluated here on the IO
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            newsRepository.clear()
            recallRepository.clear()
            if (needsFreshNews(context)) {
                newsRepository.freshNews(1)
            }
            recallRepository.freshRecallData()
        }
    }

    /**
     * 预加载图片缓存，并在后台拉取新闻（按需）与召回数据
     */
    fun init() {
        // Three independent coroutines with no ordering between them: image preloading may run
        // before, during or after either fetch.
        GlobalScope.launch(Dispatchers.IO) {
            newsRepository.preloadImages()
            recallRepository.preloadImages()
        }
        // Checked once on the calling thread, so a config change after this call does not trigger
        // a news fetch here.
        if (needsFreshNews(context)) {
            GlobalScope.launch(Dispatchers.IO) { newsRepository.freshNews(1) }
        }
        GlobalScope.launch(Dispatchers.IO) { recallRepository.freshRecallData() }
    }

    // ==================== 新闻解析 ====================

    /**
     * 查看新闻弹窗/通知内容。
     * 命中时使用服务器下发内容与模版；未命中时返回 null。
     *
     * @return 新闻内容实体，未命中返回 null
     */
    suspend fun peekNews(scene: String): RecallContentEntity? {
        // Fetches on every call rather than reading a cache, and only the first item is used; an
        // empty result gives null.
        val newsInfo = newsRepository.freshNews(1).firstOrNull() ?: return null
        // News entries carry an empty content id, the action "news" and the whole news item as
        // extra.
        return RecallContentEntity(
            "", newsInfo.title, newsInfo.description,
            newsInfo.positiveBtn, newsInfo.negativeBtn, newsInfo.imgUrl,
            RecallTypes.filterWithOptional(versionFallbackWxNtfTemplate, newsInfo.notificationTemplate),
            RecallTypes.filterWithDefault(versionFallbackWxDlgTemplate, newsInfo.dialogTemplate),
            RecallTypes.filterEnabledIds(newsInfo.mode), "news",
            newsInfo.language, scene, newsInfo
        )
    }


    // ==================== 推荐通知解析 ====================

    /**
     * 查看指定场景的推荐通知/弹窗内容。
     * 命中时使用服务器下发内容与模板；未命中时返回 null。
     *
     * @param scene 场景标识
     * @param trackId 用于替换标题、正文与按钮文案中占位符的 Bundle，可选。
     * @return 推荐通知内容，未命中返回 null
     */
    suspend fun peekRecallContentByScene(scene: String, trackId: Bundle?): RecallContentEntity? {
        // A scene with no recall entry yields null without building anything.
        val info = recallRepository.peekNotification(scene) ?: return null
        val parsed = RecallContentEntity(
            info.contentId,
            RecallUtil.replaceTrackPlaceholders(context, info.title, trackId),
            RecallUtil.replaceTrackPlaceholders(context, info.content, trackId),
            RecallUtil.replaceTrackPlaceholders(context, info.positiveBtn, trackId),
            RecallUtil.replaceTrackPlaceholders(context, info.negativeBtn, trackId),
            info.iconUrl?.takeIf { it.isNotEmpty() },
            RecallTypes.filterWithOptional(versionFallbackWxNtfTemplate, info.notificationTemplate),
            RecallTypes.filterWithDefault(versionFallbackWxDlgTemplate, info.dialogTemplate),
            RecallTypes.filterEnabledIds(info.mode),
            info.action,
            info.language,
            scene,
            extra = null
        )
        return parsed
    }

    /**
     * 决定是否需要拉取新闻。
     * 条件：page_recall 配置中 key_pbb_cg_to_news 大于 0，或某个已配置场景属于新闻类型。
     */
    fun needsFreshNews(context: Context): Boolean {
        // 条件一：page_recall 配置中 key_pbb_cg_to_news 大于 0
        val pageRecallConfig =
            AppPreferences.getInstance(context).getConfig("page_recall")
        // Example: a value of 3 returns true without reading the scenes; a missing key counts as
        // 0.
        if (pageRecallConfig.getInt("key_pbb_cg_to_news", 0) > 0) return true
        // 条件二：已配置的场景中有新闻类型
        val scenes = AppPreferences.getInstance(context).getConfig("GlobalAds")
            .getStringArray("scenes", arrayOf<String>()) ?: return false
        return scenes.any { scene ->
            RecallUtil.run {
                RecallUtil.extractDollarSegment(scene).isNews()
            }
        }
    }

    /** Fetches news in the background when a scene change made it needed. */
    fun freshNewsInNeed() {
        GlobalScope.launch(Dispatchers.IO) { newsRepository.freshNews(1) }
    }

    companion object {
        /**
         * The default lazy is synchronized, so one instance is created.
         */
        private val instanceLazy = lazy { ConstantProvider(4).invoke() as RecallPolicyParser }

        /** 全局单例 */
        fun getInstance(): RecallPolicyParser = instanceLazy.value
    }

}
