/*
 * Checks the news Room database. Cached news joined with a local-news row comes back from
 * getLocalNewsPage only for the matching location. Concurrent first calls to the provider yield a
 * single instance.
 */
package com.global.localnews.db

import androidx.test.core.app.ApplicationProvider
import app.db.news.LocalNewsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsDatabaseTest {
    @Test
    fun cachedNewsComesBackAsTheFeedPage() = runBlocking(Dispatchers.IO) {
        val db = NewsDatabase.DatabaseProvider.getDatabase(ApplicationProvider.getApplicationContext())
        val news = News(
            "n1", "Title", "Body", 4, "https://example.org/n1", 10L, "", "", "", "", "", "Daily", "", "", "", 3, 5,
            "s1", "", 0, null, null, "[]", null, null, 20L
        )
        db.cacheDao().insertNewsList(arrayListOf(news))
        db.newsDao().insertLocalNews(arrayListOf(LocalNewsEntity(null, "n1", "local", "US", "CA", "LA", "")))

        // The page is asked for with city LA, which matches and gives the one item, and SF, which
        // does not and gives an empty list.
        assertEquals(listOf(news), db.cacheDao().getLocalNewsPage("US", "CA", "LA", "local", 20, 0, ""))
        assertEquals(emptyList<News>(), db.cacheDao().getLocalNewsPage("US", "CA", "SF", "local", 20, 0, ""))
    }

    @Test
    fun threadsOpeningTheStoreAtOnceShareOneDatabase() {
        // The list's view model opens it from the main thread and an IO thread at once; a second
        // instance would keep its own change tracker, so one's writes never reach the other's flows.
        NewsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // All eight tasks block on this latch and are released together by countDown, so their
        // getDatabase calls overlap.
        val start = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(8)
        val opened = (1..8).map {
            pool.submit<NewsDatabase> {
                start.await()
                NewsDatabase.DatabaseProvider.getDatabase(ApplicationProvider.getApplicationContext())
            }
        }
        start.countDown()
        // The set of returned objects has size one only if every thread got the same instance.
        assertEquals(1, opened.map { it.get() }.toSet().size)
        pool.shutdown()
    }
}
