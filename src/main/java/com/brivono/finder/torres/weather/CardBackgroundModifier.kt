/*
 * Styles cards with a white fill under 12dp rounded corners; cardStyle applies the object through
 * composed, which appends clip and then background to the incoming modifier.
 */
package com.brivono.finder.torres.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CardBackgroundModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Clipping first keeps the white fill inside the rounded shape; the composer and changed
        // arguments are never read.
        return modifier.then(Modifier.clip(RoundedCornerShape((12.dp))).background(Color.White))
    }
}

fun Modifier.cardStyle(): Modifier = composed { CardBackgroundModifier(this, currentComposer, 0) }
