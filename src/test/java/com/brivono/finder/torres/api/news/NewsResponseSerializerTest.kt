package com.brivono.finder.torres.api.news

import com.zenralix.news.nano.NewsProto.NewsInfo
import com.zenralix.news.nano.NewsProto.NewsResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsResponseSerializerTest {
    @Test
    fun storedNewsReadsBackWithShownIdsAndStyleLimits() = runBlocking {
        val stored = NewsResponse().apply {
            news = arrayOf(NewsInfo().apply {
                id = 7L; newsId = "n7"; templateId = 3L; title = "Storm"
                showTitles = arrayOf("Storm warning", "Storm"); mode = intArrayOf(3, 4)
            })
            displayedIds = longArrayOf(5L, 6L)
            ttl = 1_700_000_000_000L
            notificationStyleCharacterLimit = arrayOf(NewsResponse.NotificationStyleCharacterLimitEntry().apply { key = "style1"; value = 20 })
        }
        val out = ByteArrayOutputStream()
        NewsResponseSerializer.writeTo(stored, out)

        val read = NewsResponseSerializer.readFrom(ByteArrayInputStream(out.toByteArray()))

        assertEquals("n7", read.news.single().newsId)
        assertArrayEquals(arrayOf("Storm warning", "Storm"), read.news.single().showTitles)
        assertArrayEquals(intArrayOf(3, 4), read.news.single().mode)
        assertArrayEquals(longArrayOf(5L, 6L), read.displayedIds)
        assertEquals(1_700_000_000_000L, read.ttl)
        assertEquals(20, read.notificationStyleCharacterLimit.find { it.key == "style1" }?.value)
    }
}
