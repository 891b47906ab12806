/*
 * Base for data-binding list rows: onViewHolderCreated binds each new item view once and runs the
 * onBindBinding hook on it. Both convert paths fetch that binding and pass it, with the item and
 * payloads, to the subclass's bindItem, dropping any exception it throws. Subclasses give their
 * view type through getViewType, which itemViewType reads on each access. bindTime and the
 * companion helpers fill shared header, video and title views and load their images asynchronously
 * with Coil.
 */
package news.items

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ItemHeaderBinding
import app.ui.util.makeInvisible
import app.ui.util.showView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.global.localnews.db.News
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.ProviderFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class BaseBindingProvider(@LayoutRes override val layoutId: Int) : BaseItemProvider<Any>() {

    /**
     * Built once, on first use by bindTime, which casts it to SimpleDateFormat, so
     * ProviderFactory(4) has to produce one.
     */
    private val dateFormat by lazy(ProviderFactory(4))

    final override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(holder.itemView)?.onBindBinding()
    }

    open fun ViewDataBinding.onBindBinding() {}

    /**
     * Forwards with an empty payload list so both convert paths reach bindItem the same way; being
     * final, it leaves subclasses to bind only through bindItem.
     */
    final override fun convert(helper: BaseViewHolder, item: Any) {
        convert(helper, item, ArrayList())
    }

    /**
     * Ages are whole hours, truncated: 5.9 hours shows "5 H", 24 hours still shows "24 H", and 25
     * hours shows the formatted publish date.
     */
    fun bindTime(header: ItemHeaderBinding, news: News) = with(header) {
        val publishDate = Date(news.publishTime)
        val currentDate: Date = Calendar.getInstance().time

        val diff: Long = currentDate.time - publishDate.time
        val diffHours = TimeUnit.MILLISECONDS.toHours(diff)

        titleText.text = when {
            diffHours <= 24 -> "$diffHours H"
            else -> (dateFormat as SimpleDateFormat).format(publishDate)
        }
        subtitleText.text = news.source

        val iconView = iconB

        // The source icon is cropped to a circle, with the same placeholder drawable shown while
        // loading and on error.
        val imageLoader = Coil.imageLoader(iconView.context)
        val request = ImageRequest.Builder(iconView.context)
            .data(news.sourceIcon)
            .target(iconView)
            .transformations(CircleCropTransformation())
            .error(R.drawable.ic_news_placeholder)
            .placeholder(R.drawable.ic_news_placeholder).build()
        imageLoader.enqueue(request)
    }

    final override fun convert(helper: BaseViewHolder, item: Any, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // getBinding gives null for a view that onViewHolderCreated could not bind, and then
        // bindItem is skipped.
        DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)?.let {
            try {
                // A wrong item type surfaces inside bindItem, where the catch below takes it.
                bindItem(it, item, payloads)
            } catch (e: Exception) {
                // A failed bind leaves the item as it is.
            }
        }
    }

    companion object {

        @JvmStatic
        fun bindVideo(
            lottie: LottieAnimationView, targetImageView: ImageView,
            videoImageView: ImageView, item: News
        ) {
            with(lottie) {
                // The animation starts before every load and stops only if the image load fails.
                playAnimation()
                // Set on both branches so a recycled row never keeps the previous item's video
                // state; the Referer header below is sent only when imageReferer is non-empty.
                if (!TextUtils.isEmpty(item.videoUrl)) {
                    videoImageView.showView()
                } else {
                    videoImageView.makeInvisible()
                }
                val imageLoader = Coil.imageLoader(targetImageView.context)
                val builder = ImageRequest.Builder(targetImageView.context).data(item.imgUrl).target(targetImageView)
                if (item.imageReferer.isNotEmpty()) {
                    builder.addHeader("Referer", item.imageReferer)
                }
                builder.listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        cancelAnimation()
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                })
                imageLoader.enqueue(builder.build())
            }
        }

        @JvmStatic
        fun bindTitle(view: TextView, item: News) = with(view) {
            text = item.title
            isSelected = item.transientFlagD
        }
    }

    abstract fun getViewType(): Int

    override val itemViewType: Int
        get() = getViewType()

    abstract fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>)

    open fun applyTopStyle(binding: ViewDataBinding) {}

}
