package com.brivono.finder.torres.main

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.AdsTestRun
import com.global.localnews.db.News
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The news tab in a bare host, once its first news has come from the local backend; [beforeOpening]
 * runs on the host before the tab is added.
 */
class NewsTab(beforeOpening: (FragmentActivity) -> Unit = {}) {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    val host: FragmentActivity = controller.get()
    val list = NewsListFragment()

    init {
        beforeOpening(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        AdsTestRun.runFor(20_000) { list.adapter.data.any { it is News } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun firstNews() = list.adapter.data.first { it is News } as News

    /** The row that shows [news]. */
    fun row(news: News): View =
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(list.adapter.headerLayoutCount + list.adapter.data.indexOf(news))!!.itemView

    /** Its views stop their animations, which would otherwise keep later tests' main looper busy. */
    fun close() {
        controller.pause().stop().destroy()
    }
}
