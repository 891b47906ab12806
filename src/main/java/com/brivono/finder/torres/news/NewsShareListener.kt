package com.brivono.finder.torres.news

import android.content.Intent
import android.view.View
import com.global.localnews.db.News

/**
 * Share button of the news web page: offers the news title and link to the apps that take text.
 */
class NewsShareListener(private val news: News) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, news.title + "\n" + news.url)
        v.context.startActivity(Intent.createChooser(intent, null))
    }
}
