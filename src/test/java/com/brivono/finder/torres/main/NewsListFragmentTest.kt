/*
 * Tests the news list fragment as hosted by NewsTab. The first test uses a fresh device name and
 * works out which ids this process has already disliked or read. It then expects the feed to show
 * the fixed newest-first list minus those ids. The second test applies the ads policy and consent
 * on the host before the tab is added. It taps the first row, expects a StandInAdActivity subclass
 * to open, closes it, and checks that NewsDetailActivity receives the same News.
 */
package com.brivono.finder.torres.main

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.news.records.LocalRecordManager
import com.global.localnews.db.News
import com.global.localnews.db.NewsDatabase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import standin.StandInAdActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsListFragmentTest {
    /**
     * Consent is process-wide, so it is reset after every test.
     */
    @After fun consentForgotten() = AdsTestRun.forgetConsent()

    @Test
    fun theFeedShowsTheBackendsNewsNewestFirstLessWhatTheUserDislikedOrRead() {
        LocalBackend.start()
        // A random suffix gives every run its own device name.
        LocalBackend.device("news-feed-${UUID.randomUUID()}")
        val tab = NewsTab()
        val activity = tab.host
        val fragment = tab.list
        // Earlier tests of this JVM may have disliked or read some of them (one database per process).
        val hidden = runBlocking(Dispatchers.IO) {
            // Disliked ids plus the first 20 history ids from the last three days, where three
            // days is 3 × 86,400,000 ms.
            LocalRecordManager.dislikeList().first().map { it.id } + NewsDatabase.DatabaseProvider.getDatabase(activity)
                .commentDao().getRecentHistoryNewsIds(System.currentTimeMillis() - 3 * 86_400_000L).take(20)
        }
        // The shipped articles (stubs/backend/data/news), newest first.
        val newestFirst = listOf("n1010", "n1001", "n1003", "n1005", "n1007", "n1002", "n1008", "n1004", "n1006", "n1011", "n1009", "n1012")
        // Keeps only News entries, so headers and other rows are ignored.
        fun shown() = fragment.adapter.data.filterIsInstance<News>().map { it.newsId }
        // Waits up to 20 s for the list to match. Subtracting the set drops every hidden id from
        // the expected order.
        AdsTestRun.runHeld(20_000) { shown() == newestFirst - hidden.toSet() }
        // Asserted again after the wait, so a timeout fails with both lists shown.
        assertEquals(newestFirst - hidden.toSet(), shown())
        tab.close()
    }

    @Test
    fun aRowTapShowsThePagesStandaloneAdAndThenTheArticle() {
        // Policy and consent are applied to the host before the tab is added.
        val tab = NewsTab { AdsTestRun.policyAndConsent(it) }
        val activity = tab.host
        val news = tab.firstNews()

        tab.row(news).performClick()
        AdsTestRun.runFor(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = shadowOf(activity).nextStartedActivity
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(Class.forName(ad.component!!.className)))
        // Builds the ad activity from its intent, finishes it and destroys it, which stands for
        // the user closing the ad.
        Robolectric.buildActivity(Class.forName(ad.component!!.className).asSubclass(StandInAdActivity::class.java), ad).setup().apply { get().finish() }.destroy()
        AdsTestRun.runFor(2_000) { shadowOf(activity).peekNextStartedActivity() != null }

        val article = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, article.component!!.className)
        // The article must receive the same News that was tapped, compared after it passes through
        // the Parcelable extra.
        assertEquals(news, article.getParcelableExtra<News>("extra_news_data"))
        tab.close()
    }
}
