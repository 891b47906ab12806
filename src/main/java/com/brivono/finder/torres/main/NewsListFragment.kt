/*
 * Shows a refreshable news list with automatic load-more in a RecyclerView and places native
 * express ads into its items. onViewCreated attaches the adapter and its click, refresh and
 * load-more listeners, registers an activity-result launcher, subscribes to four view model
 * LiveData streams, then calls clear() before init() on the view model. Ads are driven by Handler
 * messages: what 4098 requests an ad for the next placement id in rotation, and what 4097 moves
 * the front ad of nativeAds into the first nearby visible item whose view is still null.
 */
package com.brivono.finder.torres.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.NativeStyle
import com.brivono.finder.torres.ads.compose.CallbackInvoker
import com.brivono.finder.torres.ads.compose.NewsViewBindingLambda
import com.brivono.finder.torres.alert.NewsListRefreshHandler
import com.brivono.finder.torres.alert.history.AlertHistoryHandler
import com.brivono.finder.torres.alert.repository.ResultHandler
import com.brivono.finder.torres.ActionHandler
import com.brivono.finder.torres.ListenerHolder
import com.brivono.finder.torres.locus.LocusActionLambda
import com.brivono.finder.torres.simplify.prefixPageName
import news.items.LottieNewsProvider
import news.items.NewsCompactMediaDelegate
import news.items.NewsFullMediaDelegate
import news.items.NewsMediaDelegate
import news.items.NewsTitleDelegate
import news.list.AdItemProvider
import news.list.NewsTypeProvider
import news.model.ViewItem
import com.zenralix.uniads.AdLoadResult
import app.ads2.AdLoader2
import app.ads2.AdManager

class NewsListFragment : Fragment(), Handler.Callback {

    lateinit var mBinding: RefreshListBinding
    val viewModel by viewModels<NewsListViewModel>()

    /**
     * Built as a field initializer, so the adapter and its item providers outlive view recreation
     * while mBinding is replaced in each onCreateView.
     */
    val adapter = NewsTypeProvider(0).apply {
        addChildClickViewIds(2131362195)
        addItemProvider(NewsFullMediaDelegate(R.layout.view_news_item_full_media))
        addItemProvider(NewsMediaDelegate(R.layout.view_news_item_media))
        addItemProvider(NewsCompactMediaDelegate(R.layout.view_news_item_compact))
        addItemProvider(LottieNewsProvider(R.layout.view_news_item_lottie))
        addItemProvider(NewsTitleDelegate(R.layout.view_news_item_title))
        addItemProvider(AdItemProvider(NewsListRefreshHandler(this@NewsListFragment, 2)))
    }

    /**
     * Queue of loaded ads awaiting a list slot; message 4097 always takes index 0, so the oldest
     * waiting ad is placed first.
     */
    val nativeAds = ArrayList<com.zenralix.uniads.AdsHolder<*>>()
    val adDelegate by lazy(CallbackInvoker(this, 5))

    init {
        Handler(Looper.getMainLooper(), this)
    }

    /**
     * Mutated in place by message 4098, so the id at index 0 changes after every request attempt.
     */
    val adPlacementIds = arrayListOf(
        "news_page1_native_express",
        "news_page2_native_express",
        "news_page3_native_express",
        "news_page4_native_express"
    )
    /**
     * Counts only requests actually sent; a rotation where the placement is not allowed or
     * SystemInfo.i returns false leaves it unchanged.
     */
    var adRequestCount = 0
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = RefreshListBinding.inflate(inflater, container, false).also { mBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(androidx.compose.ui.graphics.colorspace.f(this))
        adapter.setOnItemClickListener(ListenerHolder(this))
        mBinding.refreshLayout.setOnRefreshListener(androidx.camera.core.n_2(this))
        // Starts a refresh without a user pull, so the first page loads once the view is set up.
        mBinding.refreshLayout.autoRefresh(20)
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener(NewsLoadMoreHelper(this))
        loadMoreModule.isAutoLoadMore = true
        // Every load-more state draws a zero-size placeholder, so the footer takes no visible
        // space.
        adapter.loadMoreModule.loadMoreView = PlaceholderViewFactory()
        mBinding.networkState.setReloadButListener(com.applovin.impl.adview.activity.b.h_2(this, 2))
        val firstPlacement = adPlacementIds[0]
        val currentActivity = activity
        // Decided once per view creation from the first placement id; with no attached activity an
        // empty placement name is checked instead.
        viewModel.adEnabled = AdLoader2.isAdAllowed(
            if (currentActivity == null) "" else currentActivity.prefixPageName(firstPlacement)
        )
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.camera.video.internal.encoder.g(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, NewsViewBindingLambda(this, 3) as (Int) -> Unit)
        viewModel.pageLiveData.observe(viewLifecycleOwner, AlertHistoryHandler(this, 2))
        viewModel.seenIdsLiveData.observe(viewLifecycleOwner, ActionHandler(this, 2) as (List<String>) -> Unit)
        viewModel.readIdsLiveData.observe(viewLifecycleOwner, LocusActionLambda(this, 1))
        // clear() runs before init() on every view creation.
        viewModel.clear()
        viewModel.init()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4097 -> {
                val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
                // The scan reaches one item beyond each visible edge: with items 3..6 visible,
                // adapter positions 2..7 are checked.
                var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() - 1
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1
                // Put a loaded ad into the first visible placeholder that has none yet
                if (nativeAds.isNotEmpty() && firstVisibleItemPosition <= lastVisibleItemPosition) {
                    do {
                        // Adapter positions count the header, data indices do not: with a header,
                        // position 2 maps to data[1].
                        val position = firstVisibleItemPosition - (if (adapter.hasHeaderLayout()) 1 else 0)
                        if (position in adapter.data.indices) {
                            (adapter.data[position] as? ViewItem)?.run {
                                if (view == null) {
                                    view = (nativeAds.removeAt(0).get() as AdLoadResult).view
                                    // Notifies with the adapter position, not the data index, so
                                    // the header offset stays included.
                                    adapter.notifyItemChanged(firstVisibleItemPosition)
                                    // Places at most one ad per message; items still lacking an ad
                                    // wait for the next 4097.
                                    return true
                                }
                            }
                        }
                    } while (firstVisibleItemPosition++ != lastVisibleItemPosition)
                }
            }
            4098 -> {
                // Returns before rotating, so a detached fragment leaves the placement order
                // untouched.
                val activity = activity ?: return true
                // The first slot id is taken off and appended at the end, so the slots rotate.
                val slotId = adPlacementIds.removeAt(0).also { adPlacementIds.add(it) }
                val currentActivity = this.activity
                val placement = if (currentActivity == null) "" else currentActivity.prefixPageName(slotId)
                // The slot has already rotated even when this check fails, so a refused placement
                // is not retried next time.
                if (AdLoader2.isAdAllowed(placement) && SystemInfo.i(activity)) {
                    adRequestCount++
                    AdManager.getInstance().loadNativeExpressAd(activity, placement, NativeStyle.CUSTOM_WHITE_CORNER, ResultHandler(this, 1))
                }
            }
        }
        // Every message counts as handled, including unknown what values.
        return true
    }

    /**
     * Load-more view whose root and every state view are empty FrameLayouts with 0 by 0 layout
     * params.
     */
    class PlaceholderViewFactory : com.chad.library.adapter.base.loadmore.BaseLoadMoreView() {

        private fun createPlaceholderView(context: Context) = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }

        override fun getLoadComplete(holder: BaseViewHolder): View = createPlaceholderView(holder.itemView.context)

        override fun getLoadEndView(holder: BaseViewHolder): View = createPlaceholderView(holder.itemView.context)

        override fun getLoadFailView(holder: BaseViewHolder): View = createPlaceholderView(holder.itemView.context)

        override fun getLoadingView(holder: BaseViewHolder): View = createPlaceholderView(holder.itemView.context)

        override fun getRootView(parent: ViewGroup): View = createPlaceholderView(parent.context)
    }
}
