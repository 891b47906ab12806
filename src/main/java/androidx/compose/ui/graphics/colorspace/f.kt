package androidx.compose.ui.graphics.colorspace

import android.os.Bundle
import android.view.View
import com.brivono.finder.torres.dialog.NewsOperatorBottomDialog
import com.brivono.finder.torres.main.NewsListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.global.localnews.db.News

/** The news list's child click: a row header's action icon opens the action sheet for that news. */
class f(@JvmField val fragment: NewsListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val news = adapter.data[position] as? News ?: return
        NewsOperatorBottomDialog()
            .apply { arguments = Bundle().apply { putString("targetId", news.newsId) } }
            .show(fragment.childFragmentManager, "news_operator")
    }
}
