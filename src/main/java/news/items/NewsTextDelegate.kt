/*
 * Binds a text-only News item into a HeaderBindingBase row of view type 1, with no media call: it
 * sets time, title, content and selected state, plus a top style for the included header.
 */
package news.items

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.binding.HeaderBindingBase
import com.brivono.finder.torres.R
import com.global.localnews.db.News

class NewsTextDelegate(layoutId: Int) : BaseBindingProvider(layoutId) {
    override fun getViewType(): Int = 1
    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) {
        val g = binding as HeaderBindingBase
        val news = item as News
        bindTime(g.includedHeader, news)
        bindTitle(g.title, news)
        g.description.text = news.content
        g.description.isSelected = news.transientFlagD
    }

    override fun applyTopStyle(binding: ViewDataBinding) {
        val b = binding as HeaderBindingBase
        // The alpha is 0x65 of 0xFF, so this is black at about 40% opacity, shared by title and
        // subtitle.
        val color = Color.parseColor("#65000000")
        b.includedHeader.titleText.setTextColor(color)
        b.includedHeader.subtitleText.setTextColor(color)
        b.includedHeader.iconA.setImageResource(R.drawable.ic_close_24)
    }
}
