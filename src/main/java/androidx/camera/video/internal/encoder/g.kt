package androidx.camera.video.internal.encoder

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brivono.finder.torres.main.NewsListFragment
import com.global.localnews.db.News

/** The news list's result from the article page: the page returns the news it showed, whose entry in the list is replaced. */
class g(@JvmField val fragment: NewsListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val news = result.data?.getParcelableExtra<News>("extra_news_data")
        val adapter = fragment.adapter
        val index = if (news == null) -1 else adapter.data.indexOf(news)
        if (result.resultCode == Activity.RESULT_OK && index >= 0) adapter.setData(index, news!!)
    }
}
