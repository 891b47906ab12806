/*
 * Routes one callback value to one target, chosen by the index given at construction: predictions
 * into a search repository, an ad into a news list, a network status into a detail screen, a
 * drawable onto a draw scope, a title into a city picker, or a success state into a view model.
 * Each branch casts both the argument and the target to the types it expects, so a mismatched
 * pairing throws ClassCastException.
 */
package com.brivono.finder.torres.alert.repository

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.updateBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.zenralix.uniads.AdsHolder
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.subway.SelectCityActivity
import com.brivono.finder.torres.subway.SubwayMapViewModel
import com.brivono.finder.torres.ui.state.UiState
import app.ui.util.hideView
import app.ui.util.showView

// Shared callback; caseIndex selects which kind of target receives the result.
class ResultHandler(private val target: Any?, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val response = p0 as FindAutocompletePredictionsResponse
                val repository = this.target as PlaceSearchRepository
                // Cleared before the list is published, so the flag is already false when
                // collectors see the new predictions.
                repository.searchPending = false

                var current: List<AutocompletePrediction>

                // Retry until the new predictions are swapped in atomically.
                do {
                    // compareAndSet succeeds only if the value is still the one just read; a write
                    // between the read and the swap makes the loop retry with the newer value.
                    current = repository.predictions.value
                } while (!repository.predictions.compareAndSet(current, response.autocompletePredictions.toList()))

                return
            }
            1 -> {
                val ads = p0 as AdsHolder<*>?
                val fragment = this.target as NewsListFragment
                // One ad request has finished whether or not it produced an ad; a null result is
                // not stored, but the handler is still messaged.
                fragment.adRequestCount--
                if (ads != null) {
                    fragment.nativeAds.add(ads)
                }

                (fragment.adDelegate as android.os.Handler).sendEmptyMessage(4097)
                return
            }
            2 -> {
                val status = p0 as Int?
                val activity = this.target as NewsDetailActivity
                // A null status leaves the state view unchanged.
                if (status != null) {
                    when (status) {
                        0 -> {
                            val stateView = activity.binding.networkState
                            stateView.showView()
                            // The flag marks that the spinner is already running, so repeated
                            // loading statuses start only one animator.
                            if (!stateView.autoHideEnabled) {
                                stateView.autoHideEnabled = true
                                val animator: ObjectAnimator = ObjectAnimator.ofFloat(stateView.binding.loadingIcon, "rotation", *floatArrayOf(0.0F, 359.0F))
                                // A count of -1 repeats forever, so the icon turns from 0 to 359
                                // degrees every 1500 ms at constant speed.
                                animator.setRepeatCount(-1)
                                animator.setDuration(1500L)
                                animator.setInterpolator(LinearInterpolator())
                                animator.start()
                            }

                            stateView.binding.groupLoading.showView()
                            stateView.binding.notNetworkGroup.hideView()
                            stateView.binding.btnReload.hideView()
                            return
                        }
                        // Error status shows the no-network group with its image, text and reload
                        // button in place of the spinner.
                        1 -> {
                            val stateView = activity.binding.networkState
                            stateView.showView()
                            stateView.binding.groupLoading.hideView()
                            stateView.binding.notNetworkGroup.showView()
                            stateView.binding.btnReload.showView()
                            stateView.binding.imageView.setImageResource(2131231830)
                            stateView.binding.descText.setText(2131952250)
                            return
                        }
                        // Status 2 hides the whole state view; any other status is ignored.
                        2 -> {
                            val stateView = activity.binding.networkState
                            stateView.hideView()
                            return
                        }
                        else -> return
                    }
                }

                return
            }
            3 -> {
                val drawScope = p0 as DrawScope
                // Nothing is drawn when the target drawable is null.
                val drawable = this.target as Drawable?
                if (drawable != null) {
                    // 0.dp rounds to 0 px, so the bounds run from (0, 0) to the scope size
                    // truncated to whole pixels; a 120.7 by 80.2 scope gives 120 by 80.
                    val offset: Int = with(drawScope) { 0.dp.roundToPx() }
                    val start: Int = -offset
                    drawable.updateBounds(start, start, drawScope.size.width.toInt() + offset, drawScope.size.height.toInt() + offset)
                    drawable.draw(drawScope.drawContext.canvas.nativeCanvas)
                }

                return
            }
            4 -> {
                // A null title clears the text.
                val title = p0 as String?
                (this.target as SelectCityActivity).binding.title.text = title
                return
            }
            else -> {
                // The cast only requires a non-null String; its value is not used before the state
                // becomes SUCCESS.
                p0 as String
                (this.target as SubwayMapViewModel).uiState.value = UiState.SUCCESS
            }
        }
    }
}
