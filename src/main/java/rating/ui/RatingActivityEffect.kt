package rating.ui

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/**
 * Offers the rating guide once when the user presses back on [activity]: the first back shows the
 * dialog instead of leaving; later backs go through. A rating submitted from it then closes the
 * activity on dismiss (DismissGuideAction).
 */
class RatingActivityEffect(
    private val activity: ComponentActivity,
    private val owner: LifecycleOwner,
    private val stateHolder: MutableState<MapDistanceState>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                val state = stateHolder.value
                if (state.isCompleted.value || state.hasShown.value) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    state.show("back")
                }
            }
        }
        activity.onBackPressedDispatcher.addCallback(owner, callback)
        return object : DisposableEffectResult {
            override fun dispose() = callback.remove()
        }
    }
}
