/*
 * Renders view type 2 rows of item_image. A ViewItem holding a view gets that view shown in
 * itemContainer with the animation stopped. Any other item, or a ViewItem without a view, shows
 * the image container and the playing animation and passes the position to onItemClick.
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
import com.brivono.finder.torres.alert.widget.AlertCallbackLambda
import news.model.ViewItem

class ImageItemProvider(val onItemClick: AlertCallbackLambda) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_image

    override fun convert(helper: BaseViewHolder, item: Any) {
        val position = helper.adapterPosition
        val adContainer = helper.getView<FrameLayout>(R.id.itemContainer)
        if (item is ViewItem && item.view != null) {
            // When the view already sits in this row, the bind returns at once, so the view is not
            // removed and re-added.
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
            // Called on each such bind, including rebinds of the same row.
            onItemClick.invoke(position)
        }
    }
}
