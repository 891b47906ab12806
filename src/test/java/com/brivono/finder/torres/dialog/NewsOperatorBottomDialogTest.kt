/*
 * Opens the per-row action sheet in NewsTab's feed, picks not-interested, and checks that the news
 * item leaves the list adapter's data.
 */
package com.brivono.finder.torres.dialog

import android.os.Looper
import android.view.View
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.main.NewsTab
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsOperatorBottomDialogTest {
    @Test
    fun notInterestedFromARowsSheetDropsThatNewsFromTheFeed() {
        LocalBackend.start()
        val tab = NewsTab()
        val list = tab.list
        val first = tab.firstNews()

        // The row's header action opens the sheet as a child fragment of the list, under the tag
        // news_operator.
        tab.row(first).findViewById<View>(R.id.headerAction)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.childFragmentManager.findFragmentByTag("news_operator") as NewsOperatorBottomDialog
        sheet.dialog!!.findViewById<View>(R.id.layoutNotInterested)!!.performClick()

        // The item is removed after the click has been handled, so the data is polled for up to 20
        // seconds before the assertion.
        AdsTestRun.runFor(20_000) { first !in list.adapter.data }
        assertFalse(first in list.adapter.data)
        tab.close()
    }
}
