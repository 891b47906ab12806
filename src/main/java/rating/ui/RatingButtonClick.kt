package rating.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.analytics.EventTracker

/**
 * Submit of the rating guide: five stars open the app's store page, fewer send the feedback. The
 * dialog then closes (submitted, so a dismiss afterwards closes the activity it was offered on).
 */
class RatingButtonClick(
    private val state: MapDistanceState,
    private val context: Context,
    private val forcedDisplay: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val stars = state.ratingStars.floatValue.toInt()
        val params = mutableMapOf<String, Any?>("star" to stars.toString())
        if (stars < 5) {
            params["feedback"] = state.feedback.value
        }
        EventTracker.track("event_praise_guide_submit", params, null)
        if (stars >= 5) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // No store app on the device.
            }
        }
        state.submitted.value = true
        state.hasShown.value = true
        forcedDisplay.value = false
    }
}
