/*
 * Checks NewsModule's calls against the local backend. The channel list includes Tech. The
 * top-news list has one entry per media, in the media list's order. Each entry holds only its own
 * source's news. Related news is non-empty.
 */
package com.global.localnews

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsModuleTest {
    @Test
    fun channelsMediasTheirTopNewsAndRelatedNewsComeFromTheServer() = runBlocking(Dispatchers.IO) {
        LocalBackend.start()

        assertTrue(NewsModule.getChannelList()!!.channel.any { it.name == "Tech" })
        val medias = NewsModule.getMediaList()!!.mediaList
        val top = NewsModule.getTopMediaNewsList()
        assertTrue(top.success)
        assertEquals(medias.map { it.sourceId }, top.infoList!!.map { it.media!!.sourceId })
        assertTrue(top.infoList!!.all { item -> item.newsList.isNotEmpty() && item.newsList.all { it.sourceId == item.media!!.sourceId } })
        val related = NewsModule.getRelatedNewsList()
        assertTrue(related.success && related.news!!.isNotEmpty())
    }
}
