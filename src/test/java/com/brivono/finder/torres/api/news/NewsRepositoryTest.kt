package com.brivono.finder.torres.api.news

import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsRepositoryTest {
    @Test
    fun pushNewsAreFetchedOnceStoredAndAShownItemIsNotOfferedAgain() = runBlocking {
        LocalBackend.start()
        val repository = NewsRepository(ApplicationProvider.getApplicationContext<App>())

        val first = repository.freshNews(1).single()
        assertEquals(first.newsId, repository.freshNews(1).single().newsId)
        repository.reportNewsAction(first.id, first.newsId, first.templateId, 1)

        val next = repository.freshNews(1).single()
        assertNotEquals(first.newsId, next.newsId)
        assertEquals(listOf(first.id), repository.getNewsFirstResponse()!!.displayedIds.toList())
    }
}
