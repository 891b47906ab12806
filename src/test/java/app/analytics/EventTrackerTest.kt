package app.analytics

import analytics.EventLogger
import android.os.Looper
import com.brivono.finder.torres.App
import com.brivono.finder.torres.AdsTestRun.nextStarted
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.main.NewsTab
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App events with their fields: an article read from the news tab logs the row's click, the page's show and its close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventTrackerTest {
    @Test
    fun anArticleFromTheNewsTabLogsItsClickItsShowAndItsClose() {
        LocalBackend.start()
        val tab = NewsTab()
        val host = tab.host
        val news = tab.firstNews()

        tab.row(news).performClick()
        // No consent was asked for, so no ad is shown: the article opens next.
        val article = Robolectric.buildActivity(NewsDetailActivity::class.java, nextStarted(host)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        article.get().binding.iconFirst.performClick()
        runFor(5_000) { article.get().isFinishing }
        article.pause().stop().destroy()

        fun logged(name: String) = EventLogger.get(host).events.single { it.name == name }.params
        assertEquals(mapOf("source" to "news_tab", "click_news_style" to "style${news.hotFlag}"), logged("event_news_details_click"))
        assertEquals(mapOf("source" to "", "news_id" to news.newsId), logged("event_news_details_page_show"))
        assertEquals(mapOf("click_type" to "left_top_cross"), logged("event_details_back_click"))
        tab.close()
    }
}
