/*
 * Draws a full-width column with two parts: a row with one tappable button at its end, then a
 * padded panel that hosts a ConstraintLayout built by MainBottomPageConstraintLayoutLambda. The
 * view model's mapState controls the row: while isBusy() is true, the row is drawn at 0.6 alpha
 * and the button ignores clicks. Both backgrounds are drawables loaded by resource id from the
 * current context, and remember holds the draw callbacks that wrap them.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.ads.compose.BackActionLambda
import com.brivono.finder.torres.ads.compose.NewsViewBindingLambda
import com.brivono.finder.torres.country.page.MultiActionCallback
import model.GuideStep

class BottomBarContent(
    val viewModel: MainMapViewModel,
    val activity: Activity,
    val listener: MainBottomPage,
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // remember with no key keeps the first MutableState object it gets. Changes to its
            // value still trigger recomposition, but a different state object returned later by
            // viewModel.mapState is never picked up.
            val mapState: MutableState<GuideStep> = remember { viewModel.mapState }

            // The whole row is dimmed while the map state reports it as busy.
            Box(
                Modifier
                    .fillMaxWidth()
                    .alpha(
                        if (mapState.value.isBusy()) {
                            0.6f
                        } else {
                            1.0f
                        }
                    )
            ) {
                // The drawable is the key for the remember below, so the callback is only rebuilt
                // when a different drawable object comes back.
                val buttonBackground = ContextCompat.getDrawable(LocalContext.current, 2131231745)
                // Shared callback class; the second argument selects the drawing variant.
                val drawButtonBackground = remember(buttonBackground) {
                    MultiActionCallback(buttonBackground, 3)
                } as DrawScope.() -> Unit

                // The 52 dp minimum keeps the tap area at least that large even when the image is
                // smaller, and CenterEnd pins it to the row's trailing edge.
                Box(
                    Modifier
                        .drawBehind(drawButtonBackground)
                        .defaultMinSize(minWidth = 52.dp, minHeight = 52.dp)
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
                ) {
                    val locatePainter = painterResource(2131231774)
                    // This uses the same isBusy() check as the alpha above, so the button is
                    // disabled exactly when the row is dimmed.
                    val enabled = !mapState.value.isBusy()
                    // The click callback is keyed on viewModel, so it survives recompositions and
                    // is only rebuilt for a different view model instance.
                    val onClick = remember(viewModel) {
                        BackActionLambda(viewModel, 3)
                    } as () -> Unit
                    Image(
                        locatePainter,
                        contentDescription = null,
                        modifier = Modifier.clickable(enabled = enabled, onClick = onClick)
                    )
                }
            }

            val panelBackground = ContextCompat.getDrawable(LocalContext.current, 2131232116)
            val drawPanelBackground = remember(panelBackground) {
                NewsViewBindingLambda(panelBackground, 4)
            } as DrawScope.() -> Unit

            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .drawBehind(drawPanelBackground)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // this is the ConstraintLayout scope, so the constraints that the lambda sets up
                // apply inside the padded panel.
                MainBottomPageConstraintLayoutLambda(this, viewModel, activity, listener).invoke()
            }
        }
    }
}
