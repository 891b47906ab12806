package com.global.localnews.db

import androidx.test.core.app.ApplicationProvider
import app.db.news.LocalNewsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

        assertEquals(listOf(news), db.cacheDao().getLocalNewsPage("US", "CA", "LA", "local", 20, 0, ""))
        assertEquals(emptyList<News>(), db.cacheDao().getLocalNewsPage("US", "CA", "SF", "local", 20, 0, ""))
    }
}
