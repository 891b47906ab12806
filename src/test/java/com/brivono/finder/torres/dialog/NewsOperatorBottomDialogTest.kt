package com.brivono.finder.torres.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.main.NewsListFragment
import com.global.localnews.db.News
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewsOperatorBottomDialogTest {
    @Test
    fun notInterestedFromARowsSheetDropsThatNewsFromTheFeed() {
        LocalBackend.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val list = NewsListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        AdsTestRun.runFor(20_000) { list.adapter.data.any { it is News } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val first = list.adapter.data.first { it is News } as News

        val recycler = list.mBinding.recyclerView
        val row = recycler.findViewHolderForAdapterPosition(list.adapter.headerLayoutCount + list.adapter.data.indexOf(first))!!
        row.itemView.findViewById<View>(R.id.headerAction)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.childFragmentManager.findFragmentByTag("news_operator") as NewsOperatorBottomDialog
        sheet.dialog!!.findViewById<View>(R.id.layoutNotInterested)!!.performClick()

        AdsTestRun.runFor(20_000) { first !in list.adapter.data }
        assertFalse(first in list.adapter.data)
        // Its views stop their animations, which would otherwise keep later tests' main looper busy.
        controller.pause().stop().destroy()
    }
}
