/*
 * Renders ToggleItem rows, view type 13, by showing or hiding fragmentContainer from the item's
 * visible flag; other items change nothing.
 */
package news.items

import android.view.View
import app.ui.util.hideView
import app.ui.util.showView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivono.finder.torres.R
import news.model.ToggleItem

class VisibilityProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 13

    override val layoutId: Int
        get() = R.layout.item_visibility

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is ToggleItem) return
        // Both branches set the state, so a recycled row always takes this item's flag.
        if (item.visible) {
            helper.getView<View>(R.id.fragmentContainer).showView()
        } else {
            helper.getView<View>(R.id.fragmentContainer).hideView()
        }
    }
}
