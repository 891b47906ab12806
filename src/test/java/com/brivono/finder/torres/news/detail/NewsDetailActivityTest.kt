package com.brivono.finder.torres.news.detail

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.global.localnews.db.News
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInAdActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsDetailActivityTest {
    @After fun consentForgotten() = AdsTestRun.forgetConsent()

    /**
     * Shared setup: it starts the backend and builds the detail screen from a deep link intent
     * that carries only the id.
     */
    private fun openedById(id: String): NewsDetailActivity {
        LocalBackend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, id)
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNewsOpenedByIdShowsItsTitleAndMediaFromTheBackend() {
        val activity = openedById("n1001")

        // The title is filled asynchronously, so the test polls until it is non-empty.
        AdsTestRun.runFor(20_000) { !activity.headerBinding.titleText.text.isNullOrEmpty() }
        assertEquals("Night buses extended across central London", activity.headerBinding.titleText.text.toString())
        assertEquals("Harbour Herald", activity.headerBinding.label.text.toString())
    }

    @Test
    fun aRecommendedNewsOpensItsOwnPageAfterThePagesStandaloneAd() {
        val activity = openedById("n1001")
        AdsTestRun.policyAndConsent(activity)
        // The adapter's data mixes item types, so the test waits until at least one News row is
        // present.
        AdsTestRun.runFor(20_000) { activity.adapter.data.any { it is News } }
        val news = activity.adapter.data.first { it is News } as News
        // Adapter positions count header rows first. For example, one header plus the news at data
        // index 2 gives position 3.
        val position = activity.adapter.headerLayoutCount + activity.adapter.data.indexOf(news)
        activity.binding.recyclerView.scrollToPosition(position)
        // The scroll and the one-second idle get the row bound, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AdsTestRun.runFor(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = shadowOf(activity).nextStartedActivity
        // isAssignableFrom accepts StandInAdActivity or any subclass of it named in the intent.
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(Class.forName(ad.component!!.className)))
        // The ad is finished and destroyed before the test waits for the detail page's next start.
        Robolectric.buildActivity(Class.forName(ad.component!!.className).asSubclass(StandInAdActivity::class.java), ad).setup().apply { get().finish() }.destroy()
        AdsTestRun.runFor(2_000) { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        // The item passed on must equal the row that was clicked.
        assertEquals(news, next.getParcelableExtra<News>("extra_news_data"))
        assertEquals("news_details_recommend", next.getStringExtra("source"))
        activity.finish()
    }
}
