/*
 * Binds a News item into an ImageHeaderAltBaseBinding row of view type 12, passing its animation
 * view, two image views, header and title to the inherited bindVideo, bindTime and bindTitle
 * helpers.
 */
package news.items

import androidx.databinding.ViewDataBinding
import app.binding.ImageHeaderAltBaseBinding
import com.global.localnews.db.News

class NewsCompactMediaDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 12
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val p = binding as ImageHeaderAltBaseBinding
        val news = item as News
        bindVideo(p.animation, p.imageA, p.imageB, news)
        bindTime(p.header, news)
        bindTitle(p.title, news)
    }
}
