/*
 * Binds only the time and title of a News item into a FooterBindingBase row of view type 1, using
 * its includedFooter and label views.
 */
package news.items

import androidx.databinding.ViewDataBinding
import app.binding.FooterBindingBase
import com.global.localnews.db.News

class NewsTitleDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 1
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val p = binding as FooterBindingBase
        val news = item as News
        bindTime(p.includedFooter, news)
        bindTitle(p.label, news)
    }
}
