/*
 * Binds a News item into an ImageHeaderBaseBinding row of view type 11, feeding its animation
 * view, two image views, header and title to the inherited bind helpers.
 */
package news.items

import androidx.databinding.ViewDataBinding
import app.binding.ImageHeaderBaseBinding
import com.global.localnews.db.News

class NewsMediaDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 11
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val p = binding as ImageHeaderBaseBinding
        val news = item as News
        bindVideo(p.animation, p.imageA, p.imageB, news)
        bindTime(p.header, news)
        bindTitle(p.title, news)
    }
}
