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
import androidx.compose.runtime.Composer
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
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors
import ui.compose.common.drawNinePathDrawable

/**
 * ConstraintLayout content: a clickable card, a text block constrained against it and a looping
 * Lottie animation constrained against it.
 */
class ConstraintLayoutContentLambda(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val fragment: TrackListFragment,
    private val vm: MainViewModel,
    private val context: Context,
    private val isShowState: MutableState<Boolean>
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as Composer, (p2 as Number).toInt())
    }

    @Composable
    fun invoke(composer: Composer, i: Int) {
        // The body runs again unless (i and 11) equals 2 and the composer is skipping; then the
        // previous output is kept.
        if (((i and 11) xor 2) != 0 || !composer.skipping) {
            // Captured before reset so the value after this pass can be compared and
            // onHelpersChanged fired only on a change.
            val helpersHashCode: Int = this.scope.helpersHashCode
            // Reset before createRefs so this pass starts from a fresh set of references.
            this.scope.reset()
            val constraintLayoutScope: ConstraintLayoutScope = this.scope
            composer.startReplaceableGroup(1909653299)
            val createRefs = constraintLayoutScope.createRefs()
            val component1: ConstrainedLayoutReference = createRefs.component1()
            val component2: ConstrainedLayoutReference = createRefs.component2()
            val component3: ConstrainedLayoutReference = createRefs.component3()

            composer.startReplaceableGroup(892887359)
            // These constraints capture nothing, so one shared instance is remembered and never
            // replaced.
            var rememberedCardConstraints: Any? = composer.rememberedValue()
            if (rememberedCardConstraints == Composer.Empty) {
                rememberedCardConstraints = BottomEndConstraints.INSTANCE
                composer.updateRememberedValue(rememberedCardConstraints)
            }
            val cardConstraints = rememberedCardConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            val cardModifier: Modifier =
                with(constraintLayoutScope) { Modifier.constrainAs(component1, cardConstraints) }
                    .size(84.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .drawNinePathDrawable(R.drawable.card_add)

            composer.startReplaceableGroup(892900463)
            // The click action is rebuilt when fragment, vm or context changes, so the remembered
            // handler does not hold an older instance.
            val clickInputsChanged = composer.changed(this.fragment) or
                    composer.changedInstance(this.vm) or
                    composer.changedInstance(this.context)
            var rememberedClick: Any? = composer.rememberedValue()
            if (clickInputsChanged || rememberedClick == Composer.Empty) {
                rememberedClick = AddFriendClickAction(this.context, this.isShowState, this.vm, this.fragment)
                composer.updateRememberedValue(rememberedClick)
            }
            val onAddFriendClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            // The Box has no content; tapping it runs AddFriendClickAction.
            Box(cardModifier.clickable(onClick = onAddFriendClick))

            composer.startReplaceableGroup(892923889)
            var rememberedContentConstraints: Any? = composer.rememberedValue()
            // Rebuilt when component1 changes, because the constraints capture that reference.
            if (composer.changed(component1) || rememberedContentConstraints == Composer.Empty) {
                rememberedContentConstraints = GuideCardConstraints(component1)
                composer.updateRememberedValue(rememberedContentConstraints)
            }
            val contentConstraints = rememberedContentConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            // The 18dp and 26dp bottom paddings sit on opposite sides of drawNinePathDrawable;
            // moving one across changes the area that modifier receives.
            val contentBackground: Modifier =
                with(constraintLayoutScope) { Modifier.constrainAs(component3, contentConstraints) }
                    .padding(bottom = 18.dp)
                    .drawNinePathDrawable(R.drawable.layout_menu_content_bg)
                    .padding(bottom = 26.dp)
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

            // The composition is null until the raw resource has loaded.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_guide)).value
            composer.startReplaceableGroup(892997154)
            var rememberedLottieConstraints: Any? = composer.rememberedValue()
            // Rebuilt when component1 changes, because the constraints capture that reference.
            if (composer.changed(component1) || rememberedLottieConstraints == Composer.Empty) {
                rememberedLottieConstraints = ReferenceStartConstraints(component1)
                composer.updateRememberedValue(rememberedLottieConstraints)
            }
            val lottieConstraints = rememberedLottieConstraints as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            // Int.MAX_VALUE is the Lottie value for repeating without end.
            LottieAnimation(
                composition = composition,
                modifier = with(constraintLayoutScope) { Modifier.constrainAs(component2, lottieConstraints) }
                    .padding(bottom = 139.dp)
                    .size(72.dp),
                iterations = Int.MAX_VALUE
            )
            composer.endReplaceableGroup()
            // onHelpersChanged runs only when helpersHashCode differs from the value captured
            // before reset.
            if (this.scope.helpersHashCode == helpersHashCode) return
            this.onHelpersChanged.invoke()
            return
        }
        composer.skipToGroupEnd()
    }
}
