/*
 * Follows a news item from its detail screen to the web view of its original page. The detail
 * screen is opened as a deep link would open it, with the item's id, and the test waits for its
 * view model to load the item from the local backend. The more sheet's original page row then
 * starts NewsWebActivity, which is built from the recorded intent. Both the WebView's last loaded
 * URL and the label must equal the backend base plus news/page/ and the id.
 */
package com.brivono.finder.torres.news

import com.brivono.finder.torres.AdsTestRun
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsWebActivityTest {
    @Test
    fun theOriginalPageOfAnOpenedNewsLoadsInTheWebView() {
        // The returned base is joined to "news/page" with no separator, so the expected strings
        // rely on it ending in a slash.
        val base = LocalBackend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, "n1001")
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        // Waits, up to the 20_000 limit given, until the view model holds the loaded news.
        AdsTestRun.runFor(20_000) { detail.getViewModel().newsLiveData.value != null }
        // The page's more sheet offers its original page.
        detail.findViewById<View>(R.id.newsMore)!!.performClick()
        // Idling lets the dialog fragment's transaction run, so the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        // The unchecked cast fails the test if no fragment has this tag.
        val more = detail.supportFragmentManager.findFragmentByTag("news_more_dialog") as DialogFragment
        more.dialog!!.findViewById<View>(R.id.layoutOriginalPage)!!.performClick()

        val web = Robolectric.buildActivity(NewsWebActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("${base}news/page/n1001", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("${base}news/page/n1001", web.findViewById<TextView>(R.id.label)!!.text.toString())
    }
}
