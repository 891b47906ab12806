package com.brivono.finder.torres.news.detail

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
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
class NewsDetailActivityTest {
    @Test
    fun aNewsOpenedByIdShowsItsTitleAndMediaFromTheBackend() {
        LocalBackend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, "n1001")
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 20_000
        while (activity.headerBinding.titleText.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("Night buses extended across central London", activity.headerBinding.titleText.text.toString())
        assertEquals("Harbour Herald", activity.headerBinding.label.text.toString())
    }
}
