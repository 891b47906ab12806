/*
 * Fills widget RemoteViews from recall data, either all at once when buildViews creates new views
 * or piece by piece through the bind methods on existing ones, always writing to the same view
 * ids. Wherever an image is set, a null cover falls back to the data's icon resource.
 */
package app.widget

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.brivono.finder.torres.R
import model.RecallContentEntity
import model.RecallData

object WidgetViews {

    fun buildViews(
        data: RecallData,
        coverBitmap: Drawable?
    ): RemoteViews {
        val item = data.content
        return RemoteViews(
            "com.brivono.finder.torres",
            2131558626
        ).apply {
            if (coverBitmap != null)
                setImageViewBitmap(
                    2131362194,
                    coverBitmap.toBitmap()
                )
            else
                setImageViewResource(
                    2131362194,
                    data.iconRes
                )
            // These texts are read from data.content, while bindContent and bindExtraContent take
            // their own data argument.
            setTextViewText(2131362809, item.title)
            setTextViewText(2131362781, item.description)
            setTextViewText(2131362799, item.subtitle)
        }
    }

    fun bindImage(
        views: RemoteViews, data: RecallData,
        coverBitmap: Drawable?
    ) = with(views) {
        if (coverBitmap != null)
            setImageViewBitmap(
                2131362194,
                coverBitmap.toBitmap()
            )
        else
            setImageViewResource(
                2131362194,
                data.iconRes
            )
    }

    /** Title and caption. */
    fun bindContent(views: RemoteViews, data: RecallContentEntity) {
        // Sets only the title and subtitle, and the description goes through bindExtraContent,
        // unlike buildViews, which sets all three.
        views.setTitle(data)
        views.setSubtitle(data)
    }

    /** The body text, for the layouts that show it besides title and caption. */
    fun bindExtraContent(views: RemoteViews, data: RecallContentEntity) {
        views.setTextViewText(2131362781, data.description)
    }

    fun RemoteViews.setSubtitle(data: RecallContentEntity) {
        setTextViewText(2131362799, data.subtitle)
    }

    fun RemoteViews.setTitle(data: RecallContentEntity) {
        setTextViewText(2131362809, data.title)
    }

    fun setupView(
        views: RemoteViews,
        viewId: Int
    ) {
        // Both conditions must hold: the exact model string and API level S (31) or higher. On any
        // other device the layout height is left untouched.
        if ("SM-G970U1" == Build.MODEL
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            // Fixed view height for this one device model on Android 12 and later
            views.setViewLayoutHeightDimen(viewId, R.dimen.flat_ue_empiric_fixed_height_dp)
        }
    }
}
