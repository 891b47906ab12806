package rating.ui

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import com.brivono.finder.torres.App
import com.brivono.finder.torres.guide.DismissGuideAction

/** The state of the rating guide dialog (RatingDialogPage). */
class MapDistanceState {

    class RatingState {
        /** The app has not been rated yet (App.isRatingGuideEnabled). */
        val guideEnabled = mutableStateOf(false)

        /** The five-star guide was shown before (stored flag key_is_showed_five_star). */
        val fiveStarShown = mutableStateOf(false)
    }

    private val rating = RatingState()

    fun ratingState() = rating

    @JvmField
    val ratingStars = mutableFloatStateOf(0f)

    @JvmField
    val feedback = mutableStateOf("")

    @JvmField
    val submitted = mutableStateOf(false)

    /** Set once the dialog was closed; it is not offered again in this composition. */
    @JvmField
    val hasShown = mutableStateOf(false)

    /** The guide cannot be offered any more: already rated or shown before. */
    val isCompleted: State<Boolean> = derivedStateOf { !rating.guideEnabled.value || rating.fiveStarShown.value }

    private val requested = mutableStateOf(false)

    /** The dialog was requested (on back, see RatingActivityEffect) and not closed since. */
    val showDialog: State<Boolean> = derivedStateOf { requested.value && !hasShown.value && !isCompleted.value }

    /** Where the dialog was requested from, sent with the show event. */
    var source = ""

    /** The submit button is enabled once a star is chosen. */
    val selected: State<Boolean> = derivedStateOf { ratingStars.floatValue > 0f }

    fun show(from: String) {
        source = from
        requested.value = true
    }

    fun onDismiss(context: Context, display: MutableState<Boolean>) {
        DismissGuideAction(this, 1, context, display).invoke()
    }

    fun onLifecycleEvent(event: Lifecycle.Event, flags: DialogFlags, handler: Handler) {
        when (event) {
            // Back from another screen (settings, the store page), the app may have been rated.
            Lifecycle.Event.ON_RESUME -> if (flags.enabled) {
                handler.post { rating.guideEnabled.value = App.getApp().isRatingGuideEnabled() }
            }
            Lifecycle.Event.ON_DESTROY -> handler.removeCallbacksAndMessages(null)
            else -> Unit
        }
    }
}
