package androidx.camera.core

import com.brivono.finder.torres.main.NewsListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** The news list's pull to refresh: reloads the feed from its first page. */
class n_2(@JvmField val fragment: NewsListFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.refresh()
    }
}
