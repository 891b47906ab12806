package com.brivono.finder.torres.api.news

import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsRepositoryTest {
    /** Runs [block] off the main thread, as the app's callers do, while the main looper turns (the image preload posts to it). */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> inBackground(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        AdsTestRun.runHeld(20_000) { job.isCompleted }
        return job.getCompleted()
    }

    @Test
    fun pushNewsAreFetchedOnceStoredAndAShownItemIsNotOfferedAgain() {
        LocalBackend.start()
        val repository = NewsRepository(ApplicationProvider.getApplicationContext<App>())

        val first = inBackground { repository.freshNews(1) }.single()
        assertEquals(first.newsId, inBackground { repository.freshNews(1) }.single().newsId)
        inBackground { repository.reportNewsAction(first.id, first.newsId, first.templateId, 1) }

        val next = inBackground { repository.freshNews(1) }.single()
        assertNotEquals(first.newsId, next.newsId)
        // The shown id goes first (the store is one per process: earlier tests may have shown others).
        assertEquals(first.id, inBackground { repository.getNewsFirstResponse() }!!.displayedIds.first())

        // A language change clears the cache (RecallPolicyParser.refresh); the next start reads the stored file.
        inBackground { repository.clear() }
        val stored = ApplicationProvider.getApplicationContext<App>().filesDir.resolve("datastore/NewsResponse.pb")
        val afterClear = stored.inputStream().use { inBackground { NewsResponseSerializer.readFrom(it) } }
        assertTrue(afterClear.news.isEmpty() && afterClear.displayedIds.isEmpty())
    }
}
