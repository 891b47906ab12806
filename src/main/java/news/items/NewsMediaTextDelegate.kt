/*
 * Binds a News item into a NewsDetailBindingBase row of view type 0, adding its content text and
 * selected state to the shared media, time and title binding, while applyTopStyle recolors the
 * header and swaps its icon.
 */
package news.items

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.binding.NewsDetailBindingBase
import com.brivono.finder.torres.R
import com.global.localnews.db.News

class NewsMediaTextDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 0
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val p = binding as NewsDetailBindingBase
        val news = item as News
        bindVideo(p.animation, p.image, p.badge, news)
        bindTime(p.includedHeader, news)
        bindTitle(p.title, news)
        p.description.text = news.content
        // This is set on every bind so that a recycled view never keeps the previous item's
        // selected state.
        p.description.isSelected = news.transientFlagD
    }

    override fun applyTopStyle(binding: ViewDataBinding) {
        val p = binding as NewsDetailBindingBase
        val color = Color.parseColor("#65000000")
        p.includedHeader.titleText.setTextColor(color)
        p.includedHeader.subtitleText.setTextColor(color)
        p.includedHeader.iconA.setImageResource(R.drawable.ic_close_24)
    }
}
