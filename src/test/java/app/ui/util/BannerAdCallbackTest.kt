package app.ui.util

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The banner over a news article: the page's banner loaded and its fragment put into the article's frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BannerAdCallbackTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aNewsArticleGetsItsBannerFragment() {
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, "n1001")

        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        fun banner() = activity.supportFragmentManager.findFragmentByTag("banner_fragment_tag")
        runFor(15_000) { banner() != null }

        assertNotNull(banner())
    }
}
