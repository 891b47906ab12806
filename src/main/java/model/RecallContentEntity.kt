package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One recall content ready to show: from a news item (group "" and the NewsInfo as extra) or from a
 * server recall content (group = its content id). title may be shortened to a style's limit.
 */
@Parcelize
class RecallContentEntity(
    val group: String,
    var title: String?,
    val content: String?,
    val positiveBtn: String?,
    val negativeBtn: String?,
    val iconUrl: String?,
    val notificationStyles: MutableList<String>,
    val titles: MutableList<String>,
    val launchModes: List<Int>,
    val action: String,
    val language: String,
    val scene: String,
    val extra: Parcelable?
) : Parcelable {
    /** The route key the content opens. */
    val jumpAct: String
        get() = action

    /** The body text, shown under the title. */
    val subTitle: String?
        get() = content

    val description: String?
        get() = content

    /** The call-to-action text. */
    val detail: String?
        get() = positiveBtn

    val subtitle: String?
        get() = positiveBtn

    /** The dismiss ("later") button text. */
    val actionText: String?
        get() = negativeBtn
}
