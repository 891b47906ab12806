/*
 * Same two-state binding as ImageItemProvider, for view type 2 rows of item_ad_a. A ViewItem
 * holding a view is placed in itemContainer with the animation stopped. Otherwise the image
 * container and the playing animation are shown and the position goes to onItemClick.
 */
package news.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.util.makeInvisible
import app.ui.util.showView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.NewsListRefreshHandler
import news.model.ViewItem

class AdItemProvider(val onItemClick: NewsListRefreshHandler) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_ad_a

    override fun convert(helper: BaseViewHolder, item: Any) {
        val position = helper.adapterPosition
        val adContainer = helper.getView<FrameLayout>(R.id.itemContainer)
        if (item is ViewItem && item.view != null) {
            // Returning when the view is already in this container keeps it in place; otherwise it
            // is first detached from any old parent, since a View takes only one parent.
            if (item.view?.parent == adContainer) {
                return
            }
            if (item.view?.parent != null) {
                (item.view?.parent as ViewGroup).removeView(item.view)
            }
            helper.getView<View>(R.id.itemImageContainer).makeInvisible()
            adContainer.removeAllViews()
            adContainer.addView(item.view)
            adContainer.showView()
            val lottieView = helper.getView<LottieAnimationView>(R.id.itemLottieView)
            lottieView.cancelAnimation()
        } else {
            helper.getView<View>(R.id.itemImageContainer).showView()
            adContainer.makeInvisible()
            adContainer.removeAllViews()
            val lottieView = helper.getView<LottieAnimationView>(R.id.itemLottieView)
            lottieView.playAnimation()
            // Runs on every bind of a row without a view.
            onItemClick(position)
        }
    }
}
