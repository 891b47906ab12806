package model

import android.content.Intent
import android.os.Parcelable
import com.brivono.finder.torres.ft.FunType
import kotlinx.parcelize.Parcelize

/**
 * One recall notification to post: the content, the Intent its tap launches, the route's icon, the
 * chosen style (template name) and launch mode, and the tracking fields (scene, trigger, the
 * launch-style summary).
 */
@Parcelize
class RecallData(
    val funType: FunType,
    val scene: String?,
    val content: RecallContentEntity,
    val launchIntent: Intent,
    val iconRes: Int,
    val triggerExtra: Parcelable?,
    val style: String,
    val launchMode: Int,
    val launchStyle: String,
    val glbTrigger: Int
) : Parcelable
