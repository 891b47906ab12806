/*
 * Multi-type adapter that picks each row's view type from its item's class. It forwards row and
 * child clicks on News items, with position and view type, to the optional callbacks.
 */
package news.items

import android.text.TextUtils
import com.global.localnews.db.News
import news.list.BaseLayoutProvider
import news.model.ExpandableItem
import news.model.TextItem
import news.model.ToggleItem
import news.model.ViewItem

class MixedTypeProvider(layoutId: Int) : BaseLayoutProvider<Any>(layoutId) {
    /**
     * Called with the clicked news, its position and its view type.
     */
    var onNewsClick: ((News, Int, Int) -> Unit)? = null
    var onNewsChildClick: ((News, Int, Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            (data[position] as? News)?.let { onNewsClick?.invoke(it, position, getItemViewType(position)) }
        }
        setOnItemChildClickListener { _, _, position ->
            (data[position] as? News)?.let { onNewsChildClick?.invoke(it, position, getItemViewType(position)) }
        }
    }

    /**
     * The numbers match the itemViewType of this package's providers; a News with an image URL and
     * any unlisted type fall through to 0.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        when (val item = data[position]) {
            is News -> {
                if (TextUtils.isEmpty(item.imgUrl)) return 1
            }
            is ExpandableItem -> return 4
            is ViewItem -> return 2
            is TextItem -> return 3
            is ToggleItem -> return 13
        }
        return 0
    }
}
