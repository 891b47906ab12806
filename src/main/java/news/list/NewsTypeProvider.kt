/*
 * Multi-type adapter with load-more support that picks each row's view type from the item's
 * contents.
 */
package news.list

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.global.localnews.db.News
import news.model.ViewItem

class NewsTypeProvider(layoutId: Int) :
    BaseLayoutProvider<Any>(layoutId), LoadMoreModule {

    /**
     * hotFlag is checked before imgUrl: hotFlag 4 with an empty imgUrl gives 10, not 1, and
     * hotFlag 1 with an image gives 0; ViewItem gives 2.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        when (val item = data[position]) {
            is News -> {
                when {
                    item.hotFlag == 2 -> return 11
                    item.hotFlag == 3 -> return 12
                    item.hotFlag == 4 -> return 10
                    TextUtils.isEmpty(item.imgUrl) -> return 1
                }
            }
            is ViewItem -> return 2
        }
        return 0
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
