package com.brivono.finder.torres.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.global.localnews.db.News
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsListFragmentTest {
    @Test
    fun theFeedFillsFromTheBackendWhenTheTabOpens() {
        LocalBackend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 20_000
        while (fragment.adapter.data.none { it is News } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val news = fragment.adapter.data.filterIsInstance<News>()
        assertEquals(12, news.size)
        assertEquals("Night buses extended across central London", news.first().title)
    }
}
