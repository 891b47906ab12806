package app.fenrivex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The banner over a news article is reported: its paid price recorded in the LTV store and logged
 * to Firebase at the served policy's factor, and its first impression answered by the backend's key event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FenriVexReportTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun anArticlesBannerIsReportedWithItsPrice() {
        policyAndConsent(Robolectric.buildActivity(Activity::class.java).setup().get())
        val intent = Intent(App.getInstance(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, "n1001")
        val article = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val records = Uri.parse("content://${article.packageName}.uniads_analytics")
        // Prices are kept in 1/100000 USD: the stand-in's 0.001 USD is 100.
        fun paidPrices() = article.contentResolver.query(records, null, "event = ?", arrayOf("2"), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(c.getColumnIndexOrThrow("price")) else null }.toList()
        }
        fun firebase() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

        runFor(15_000) { paidPrices().isNotEmpty() && firebase().any { it.startsWith("ad_show_1 ") } }

        assertTrue(paidPrices().contains(100))
        assertTrue(firebase().any { it.startsWith("ad_impression ") && "value=0.001" in it })
        assertTrue(firebase().any { it.startsWith("ad_show_1 ") })
    }
}
