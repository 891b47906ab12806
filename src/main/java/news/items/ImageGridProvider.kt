/*
 * Renders ExpandableItem rows, view type 4, in two states. When the item already holds a view,
 * that view is moved into the row's container and the loading animation stops. When it holds none,
 * the animation plays, the container is emptied and hidden, and onClick gets the item and its
 * adapter position.
 */
package news.items

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.util.makeInvisible
import app.ui.util.showView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.detail.AdItemLoader
import news.model.ExpandableItem

class ImageGridProvider(val onClick: AdItemLoader) : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_basic_story

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is ExpandableItem) return

        val position = helper.adapterPosition

        if (item.view != null) {
            // A View can have only one parent, so it is detached from its old one, even when that
            // is this same container, before addView.
            if (item.view!!.parent != null) {
                (item.view?.parent as ViewGroup).removeView(item.view)
            }
            helper.getView<View>(R.id.itemLottieView).makeInvisible()
            helper.getView<View>(R.id.itemContainer).showView()

            helper.getView<FrameLayout>(R.id.itemContainer)
                .apply {
                    removeAllViews()
                    addView(item.view)
                }
            val lottieView = helper.getView<LottieAnimationView>(R.id.itemLottieView)
            lottieView.cancelAnimation()
        } else {
            helper.getView<View>(R.id.itemLottieView).showView()
            helper.getView<FrameLayout>(R.id.itemContainer).removeAllViews()
            helper.getView<View>(R.id.itemContainer).makeInvisible()
            val lottieView = helper.getView<LottieAnimationView>(R.id.itemLottieView)
            lottieView.playAnimation()

            // Runs on every bind while item.view is null, so rebinding such a row calls onClick
            // again.
            onClick(item, position)
        }
    }
}
