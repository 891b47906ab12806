package news.api

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.google.common.base.j
import com.zenralix.localnews.nano.LocalNewsProto
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsApiTest {
    private fun page(number: Int) = LocalNewsProto.PageInfo().apply { pageNum = number; pageSize = 2 }

    @Test
    fun channelPagesSearchLikesAndImagesComeFromTheShippedArticles() {
        val retrofit = j.g(LocalBackend.start())
        val api = retrofit.create(NewsApi::class.java)
        LocalBackend.device("news-reader")

        val channel = runBlocking { api.channels(LocalNewsProto.ChannelRequest()) }.b!!.channel.first { it.name == "Tech" }
        val first = runBlocking { api.channelNews(LocalNewsProto.ChannelNewsRequest().apply { channelId = channel.id; pageInfo = page(1) }) }.b!!
        val second = runBlocking { api.channelNews(LocalNewsProto.ChannelNewsRequest().apply { channelId = channel.id; pageInfo = page(2) }) }.b!!
        assertEquals(2, first.news.size)
        assertTrue(first.hasNext)
        val pages = (first.news + second.news)
        assertTrue(pages.all { news -> news.channel.any { it.id == channel.id } })
        assertEquals(pages.map { it.publishedAt }.sortedDescending(), pages.map { it.publishedAt })
        assertTrue(first.news.map { it.id }.intersect(second.news.map { it.id }.toSet()).isEmpty())

        val found = runBlocking { api.searchNews(LocalNewsProto.SearchNewsRequest().apply { query = "folding bike"; pageInfo = page(1) }) }.b!!.news.single()
        assertFalse(runBlocking { api.searchNews(LocalNewsProto.SearchNewsRequest().apply { query = "folding piano"; pageInfo = page(1) }) }.b!!.news.isNotEmpty())

        val liked = runBlocking {
            retrofit.create(CommentLikeApi::class.java).likeComment(LocalNewsProto.HTTPLikeRequest().apply { newsId = found.id; like = true })
        }.b!!
        assertTrue(liked.success)
        val detail = runBlocking { api.newsDetail(LocalNewsProto.NewsDetailRequest().apply { id = found.id }) }.b!!.news
        assertEquals(found.likeCount + 1, detail.likeCount)
        assertTrue(detail.fullContent.isNotEmpty())

        val image = OkHttpClient().newCall(Request.Builder().url(found.imgUrl).build()).execute().use { it.body!!.bytes() }
        assertEquals("PNG", String(image, 1, 3))
    }
}
