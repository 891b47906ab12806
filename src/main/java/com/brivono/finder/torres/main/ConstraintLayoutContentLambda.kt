/*
 * Lays out the add-friend guide inside a ConstraintLayout: a clickable 84dp card, a titled text
 * block and a looping Lottie animation, with the text block and the animation each positioned by
 * constraints built from the card's reference. Each invoke resets the shared scope, creates three
 * references and attaches one to each child through constrainAs, so the scope passed in must be
 * the same ConstraintLayoutScope the surrounding layout measures. Clicking the card runs
 * AddFriendClickAction with the context, the isShowState flag, the view model and the fragment.
 */
package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.R
import app.ui.theme.AppColors
import ui.compose.common.drawNinePathDrawable

/**
 * ConstraintLayout content of the add-friend guide: a clickable card, a text block constrained against it and a looping
 * Lottie animation constrained against it.
 */
class ConstraintLayoutContentLambda(
    private val scope: ConstraintLayoutScope,
    private val fragment: TrackListFragment,
    private val vm: MainViewModel,
    private val context: Context,
    private val isShowState: MutableState<Boolean>
) {
    /**
     * Runs inside ConstraintLayout's content. This composable also recomposes on its own (when the
     * Lottie composition loads), so it resets the scope itself before creating its references.
     */
    @Composable
    operator fun invoke() {
        run {
            this.scope.reset()
            val constraintLayoutScope: ConstraintLayoutScope = this.scope
            // Destructured in order: component1 for the card, component2 for the animation and
            // component3 for the text block; swapping them changes which child the later
            // constraints anchor to.
            val createRefs = constraintLayoutScope.createRefs()
            val component1: ConstrainedLayoutReference = createRefs.component1()
            val component2: ConstrainedLayoutReference = createRefs.component2()
            val component3: ConstrainedLayoutReference = createRefs.component3()

            // These constraints capture nothing, so the one shared instance is used.
            val cardConstraints: ConstrainScope.() -> Unit = BottomEndConstraints
            // The card's constraints come first in the chain so sizing and drawing apply to the
            // constrained box; the white rounded background sits before the card_add drawable
            // modifier.
            val cardModifier: Modifier =
                with(constraintLayoutScope) { Modifier.constrainAs(component1, cardConstraints) }
                    .size(84.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .drawNinePathDrawable(R.drawable.card_add)

            // Keyed on fragment, vm and context, so recompositions reuse the same click action
            // instance unless one of those changes.
            val onAddFriendClick: () -> Unit = remember(this.fragment, this.vm, this.context) {
                AddFriendClickAction(this.context, this.isShowState, this.vm, this.fragment)
            }
            Box(cardModifier.clickable(onClick = onAddFriendClick))

            // Rebuilt only when the card reference changes, keeping the constraint lambda stable
            // across recompositions.
            val contentConstraints: ConstrainScope.() -> Unit = remember(component1) { GuideCardConstraints(component1) }
            // Modifier order sets the insets: the background is drawn 18dp above the constrained
            // bottom, then content sits 26dp above the background's bottom edge.
            val contentBackground: Modifier =
                with(constraintLayoutScope) { Modifier.constrainAs(component3, contentConstraints) }
                    .padding(bottom = 18.dp)
                    .drawNinePathDrawable(R.drawable.layout_menu_content_bg)
                    .padding(bottom = 26.dp)
            // Horizontal 16dp goes inside the background, so the text is inset from the drawn
            // edges rather than the constrained bounds.
            val contentModifier: Modifier = contentBackground.padding(horizontal = 16.dp)

            Column(modifier = contentModifier) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.guide_add_friend),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.guide_addfriend_title),
                        modifier = Modifier.padding(start = 4.dp).fillMaxWidth(),
                        style = TextStyle(
                            color = AppColors.Black80,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                Text(
                    text = stringResource(R.string.guide_addfriend_content),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    style = TextStyle(
                        color = AppColors.Black80,
                        fontSize = 12.sp
                    )
                )
            }

            // The composition is null until the raw resource loads; LottieAnimation draws nothing
            // until then, and reading value here recomposes this block once it arrives.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_guide)).value
            val lottieConstraints: ConstrainScope.() -> Unit = remember(component1) { ReferenceStartConstraints(component1) }
            // Int.MAX_VALUE matches Lottie's IterateForever, so the animation keeps repeating; the
            // 139dp bottom padding lifts it within its constrained area.
            LottieAnimation(
                composition = composition,
                modifier = with(constraintLayoutScope) { Modifier.constrainAs(component2, lottieConstraints) }
                    .padding(bottom = 139.dp)
                    .size(72.dp),
                iterations = Int.MAX_VALUE
            )
        }
    }
}
