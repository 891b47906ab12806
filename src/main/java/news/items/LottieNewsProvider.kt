/*
 * Binds a News item, view type 10, into a header layout with up to three image slots. Each slot is
 * paired with a lottie view that plays while its image loads through Coil; LottieRequestListener
 * stops it on error. The shared header time and title are filled last.
 */
package news.items

import androidx.databinding.ViewDataBinding
import app.binding.LottieHeaderBaseBinding
import app.ui.util.makeInvisible
import app.ui.util.showView
import coil.Coil
import coil.request.ImageRequest
import com.global.localnews.db.News

class LottieNewsProvider(layoutId: Int) : BaseBindingProvider(layoutId) {

    override fun getViewType(): Int = 10

    override fun bindItem(binding: ViewDataBinding, item: Any, payloads: List<Any>) = with(binding as LottieHeaderBaseBinding) {
        item as News

        val lottieViews = listOf(lottieA, lottieB, lottieC)
        val imageViews = listOf(imageA, imageB, imageC)

        // Example: 5 images use 3 slots; 1 image uses slot A and hides slots B and C through
        // takeLast(2).
        val imageCount = item.images.size.coerceAtMost(lottieViews.size)

        // Hide unused lottie views and their corresponding image views
        if (imageCount < lottieViews.size) {
            val hideLottieViews = lottieViews.takeLast(lottieViews.size - imageCount)
            val hideImageViews = imageViews.takeLast(lottieViews.size - imageCount)
            hideLottieViews.forEach { it.makeInvisible() }
            hideImageViews.forEach { it.makeInvisible() }
        }

        for (i in 0 until imageCount) {
            val lottieView = lottieViews[i]
            val imageView = imageViews[i]

            // Used slots are shown again because a recycled row may have hidden them for an item
            // with fewer images.
            lottieView.showView()
            imageView.showView()
            lottieView.playAnimation()

            val image = item.images[i]
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(image).target(imageView)
            if (item.imageReferer.isNotEmpty()) {
                builder.addHeader("Referer", item.imageReferer)
            }
            builder.listener(LottieRequestListener(lottieView))
            imageLoader.enqueue(builder.build())
        }

        bindTime(header, item)
        bindTitle(title, item)
    }
}
