/*
 * Renders TextItem rows, view type 3, by setting the item's text into itemText; any other item
 * leaves the row as it is.
 */
package news.items

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivono.finder.torres.R
import news.model.TextItem

class TextItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_text

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is TextItem) return
        helper.setText(R.id.itemText, item.text)
    }
}
