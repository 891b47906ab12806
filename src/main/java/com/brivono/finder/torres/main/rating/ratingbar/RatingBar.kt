/*
 * Composes a horizontal row of star images whose filled count comes from the rating, rounded up
 * first only for the Full interval. Each star gets its own click handler unless the gesture
 * strategy is None. A tap never yields a fraction, only the star's 1-based index or zero.
 */
package com.brivono.finder.torres.main.rating.ratingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.brivono.finder.torres.main.rating.ratingbar.model.GestureStrategy
import com.brivono.finder.torres.main.rating.ratingbar.model.RatingInterval
import ratingbarstyle.RatingBarStyle
import kotlin.math.ceil

/**
 * A row of [itemCount] stars drawn with [painterFilled] up to [rating] and [painterEmpty] after;
 * tapping a star sets the rating to it (rounded by [ratingInterval]) and reports it through
 * [onRatingChange], then [onRatingChangeFinished]. An [itemSize] of 0 keeps the painters' size.
 */
@Composable
fun RatingBar(
    modifier: Modifier,
    rating: Float,
    painterEmpty: Painter,
    painterFilled: Painter,
    tintEmpty: Color?,
    tintFilled: Color?,
    itemSize: Dp,
    style: RatingBarStyle,
    gestureStrategy: GestureStrategy?,
    itemCount: Int,
    space: Dp,
    ratingInterval: RatingInterval,
    allowZeroRating: Boolean,
    onRatingChangeFinished: ((Float) -> Unit)?,
    onRatingChange: (Float) -> Unit
) {
    // With Full, 2.3 becomes 3 and three stars fill; any other interval keeps 2.3, so only stars 1
    // and 2 pass the index test below.
    val shown = if (ratingInterval == RatingInterval.Full) ceil(rating) else rating
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 1..itemCount) {
            val filled = index <= shown
            val tint = if (filled) tintFilled else tintEmpty
            // A zero or negative size adds no size modifier, so the image takes the painter's own
            // size.
            var starModifier: Modifier = if (itemSize.value > 0f) Modifier.size(itemSize) else Modifier
            // A null strategy is not None, so it leaves the stars clickable.
            if (gestureStrategy != GestureStrategy.None) {
                starModifier = starModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping the only chosen star again clears the rating where zero is allowed.
                    val value = if (allowZeroRating && rating == index.toFloat() && index == 1) 0f else index.toFloat()
                    // The zero test above uses the raw rating, not the rounded one. With rating
                    // 0.5 under Full, one star shows filled, yet tapping it reports 1, not 0. Both
                    // callbacks get the same value, the change callback first.
                    onRatingChange(value)
                    onRatingChangeFinished?.invoke(value)
                }
            }
            // A null tint sets no color filter, so the painter keeps its own colors.
            Image(
                painter = if (filled) painterFilled else painterEmpty,
                contentDescription = null,
                modifier = starModifier,
                colorFilter = tint?.let { ColorFilter.tint(it) }
            )
        }
    }
}
