/*
 * Compose helpers that convert between Dp and pixels with the current density, draw a drawable
 * resource behind content, and call EventTracker outside previews.
 */
package ui.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import com.brivono.finder.torres.distance.UiCallback

// Reports the guide page event; skipped in previews
@Composable
fun Track(){
    if (!LocalInspectionMode.current){
        // Runs on every composition of Track, since it is not wrapped in an effect.
        EventTracker.clearKey(LocalContext.current, "event_guide_page_show")
    }
}

/**
 * Example: at density 2.0, 10.dp gives 20f pixels.
 */
@Composable
fun Dp.dpToPx() = LocalDensity.current.run { toPx() }

/**
 * composed lets the modifier read LocalContext and remember state for each element it is applied
 * to.
 */
fun Modifier.drawNinePathDrawable(@DrawableRes resId: Int): Modifier = composed {
    val context = LocalContext.current
    // Keyed on resId, so the drawable is loaded once and reloaded only when the id changes.
    val drawable = remember(resId) {
        ContextCompat.getDrawable(context, resId)
    }
    // If the drawable can't be loaded, the modifier is returned unchanged.
    drawable?.let {
        // Remembered per drawable, so drawBehind gets the same lambda across recompositions.
        this.drawBehind(remember(it) {
            UiCallback(it, 3) as DrawScope.() -> Unit
        })
    } ?: this
}

/**
 * Example: at density 2.0, 30 px gives 15.dp.
 */
@Composable
fun Int.pxToDp() = LocalDensity.current.run { toDp() }
