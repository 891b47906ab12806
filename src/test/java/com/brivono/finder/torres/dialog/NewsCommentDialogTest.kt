/*
 * Opens NewsDetailActivity for news n1003 as if from a deep link, taps the more button, and tests
 * the sheet that it shows. One test checks that a like from the sheet's comments dialog reaches
 * the local records, the news database and the backend; the other checks that the sheet comes back
 * after the page is recreated. openTheMoreSheet gives each run a fresh device id and returns the
 * controller, and each test destroys its activity at the end.
 */
package com.brivono.finder.torres.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.news.records.LocalRecordManager
import com.global.localnews.db.NewsDatabase
import com.zenralix.localnews.nano.LocalNewsProto
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import news.api.NewsApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsCommentDialogTest {
    private fun openTheMoreSheet(): ActivityController<NewsDetailActivity> {
        LocalBackend.start()
        // A random device id, so the like is new for the backend whatever earlier tests in this
        // process liked.
        LocalBackend.device("news-like-${UUID.randomUUID()}")
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
            .putExtra("is_from_deeplink", true).putExtra(NewsDetailActivity.EXTRA_NEWS_ID, "n1003")
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup()
        val page = controller.get()
        // The more sheet needs the loaded news, so the tap waits, for up to 20 seconds, until the
        // view model holds it.
        AdsTestRun.runFor(20_000) { page.getViewModel().newsLiveData.value != null }
        page.findViewById<View>(R.id.newsMore)!!.performClick()
        // Runs the posted work, so the sheet is added under news_more_dialog before the caller
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun aLikeFromThePagesMoreSheetCommentsIsTakenByTheServer() {
        val controller = openTheMoreSheet()
        val page = controller.get()
        // The count before the like, so the server's count can be checked to rise by exactly one.
        val likes = page.getViewModel().newsLiveData.value!!.likeCount

        val more = page.supportFragmentManager.findFragmentByTag("news_more_dialog") as LoadingDialogFragment
        more.dialog!!.findViewById<View>(R.id.layoutComment)!!.performClick()
        // Lets the comments dialog be added under news_comment_dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val comments = page.supportFragmentManager.findFragmentByTag("news_comment_dialog") as NewsCommentDialog
        val like = comments.dialog!!.findViewById<TextView>(R.id.like)!!
        // Waits until the button shows the unliked text, so the click is not made before the like
        // state has loaded.
        AdsTestRun.runFor(20_000) { like.text == page.getString(R.string.news_like) }
        like.performClick()
        // The liked text appears once the like has gone through.
        AdsTestRun.runFor(20_000) { like.text == page.getString(R.string.news_liked) }

        // The like is kept both by LocalRecordManager and among the watcher DAO's like record ids.
        assertTrue(runBlocking { LocalRecordManager.isLiked("n1003") })
        assertTrue(runBlocking(Dispatchers.IO) { NewsDatabase.DatabaseProvider.getDatabase(page).watcherDao().getLikeRecordIds() }.contains("n1003"))
        // Fetched fresh from the backend, so its count reflects the server's own record of the
        // like.
        val detail = runBlocking { NewsApiHolder.getNewsApi().newsDetail(LocalNewsProto.NewsDetailRequest().apply { id = "n1003" }) }
        assertEquals(likes + 1, detail.b!!.news.likeCount)
        // Takes the activity through pause, stop and destroy to end its lifecycle before the next
        // test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theMoreSheetComesBackWhenThePageIsRecreated() {
        // recreate rebuilds the activity as on a configuration change, and the fragment manager
        // restores the sheet fragment.
        val controller = openTheMoreSheet().recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val more = controller.get().supportFragmentManager.findFragmentByTag("news_more_dialog") as LoadingDialogFragment
        // The restored sheet must be showing, not merely present as a fragment.
        assertTrue(more.dialog!!.isShowing)
        controller.pause().stop().destroy()
    }
}
