/*
 * Performs one of five actions chosen by caseIndex, using captured as the target and item as the
 * value passed in. Each branch casts both values to the types it expects, so a wrong pairing
 * throws ClassCastException. Every call returns Unit.
 */
package com.brivono.finder.torres.country.page

import app.ads2.AdManager
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.IntentCompat
import androidx.core.graphics.drawable.updateBounds
import com.brivono.finder.torres.guide.CloseClickHandler
import com.brivono.finder.torres.guide.LanguageGuideActivity
import com.brivono.finder.torres.guide.LanguagePageData
import com.brivono.finder.torres.subway.SubwayMapActivity
import app.places.Country

class MultiActionCallback(
    private val captured: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val activity = captured
        when (caseIndex) {
            0 -> {
                val result = item as ActivityResult
                // Continues only when the result Intent exists and carries KEY_SEARCH_RESULT;
                // otherwise this branch does nothing.
                if (result.data?.hasExtra("KEY_SEARCH_RESULT") == true) {
                    result.data!!.let {
                        val resultCountry =
                            IntentCompat.getParcelableExtra(
                                it,
                                "KEY_SEARCH_RESULT",
                                Country::class.java
                            )
                        // A missing Country is skipped; otherwise captured is called as a
                        // (Country) -> Unit.
                        resultCountry?.let {
                            (activity as (Country) -> Unit).invoke(it)
                        }
                    }
                }
            }

            // Stores the incoming String in the captured MutableState, which recomposes any
            // composables that read it.
            1 -> {
                (activity as MutableState<String>).value = item as String
            }

            2 -> {
                val item = item as LanguagePageData
                val activity = activity as LanguageGuideActivity
                // The checked flag is set before the splash ad is requested.
                activity.checkedState.value = true

                // CloseClickHandler, built from 0, the activity and the chosen page data, is
                // passed as the ad's handler.
                AdManager.getInstance().showSplashAd(
                    activity,
                    "main_" + "language_page_standalone",
                    null,
                    CloseClickHandler(0, activity, item)
                )
            }

            // If the captured Drawable is null, nothing is drawn.
            3 -> {
                val item = item as DrawScope
                (activity as Drawable?)?.apply {
                    // Fits the drawable to the draw area, dropping fractions: a 100.7 x 50.2 size
                    // gives bounds 0, 0, 100, 50.
                    updateBounds(
                        0,
                        0,
                        item.size.width.toInt(),
                        item.size.height.toInt()
                    )
                    draw(item.drawContext.canvas.nativeCanvas)
                }
            }

            else -> {
                // Any caseIndex other than 0 to 3 comes here.
                val activity = activity as SubwayMapActivity
                item as Drawable
                activity.binding.photo.setImageDrawable(item)
                // Zooms to 3x around half of right and bottom, computed with integer division, so
                // right 1081 gives 540.0.
                activity.binding.photo.setScale(
                    3.0f,
                    (activity.binding.photo.right / 2).toFloat(),
                    (activity.binding.photo.bottom / 2).toFloat(),
                    false
                )
            }
        }
        return Unit
    }

}
