/*
 * Binds a News item into a NewsItemBindingBase row of view type 0 through the inherited video,
 * time and title helpers, and restyles the included header when the row is shown at the top.
 */
package news.items

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.binding.NewsItemBindingBase
import com.brivono.finder.torres.R
import com.global.localnews.db.News

class NewsFullMediaDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 0
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val p = binding as NewsItemBindingBase
        val news = item as News
        bindVideo(p.animation, p.thumbnail, p.badge, news)
        bindTime(p.includedHeader, news)
        bindTitle(p.title, news)
    }

    override fun applyTopStyle(binding: ViewDataBinding) {
        val p = binding as NewsItemBindingBase
        // Fully opaque white is applied to both header text views, where the other top styles in
        // this package use translucent black.
        val color = Color.parseColor("#FFFFFFFF")
        p.includedHeader.titleText.setTextColor(color)
        p.includedHeader.subtitleText.setTextColor(color)
        p.includedHeader.iconA.setImageResource(R.drawable.ic_arrow_back_24)
    }
}
