package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.brivono.finder.torres.ads.compose.MutableStateAction

/**
 * Full-size clickable constraint layout for the add-friend guide; tapping the background runs a
 * remembered MutableStateAction on the dialog state.
 */
class AddFriendGuideContent(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val fragment: TrackListFragment,
) : (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Low two bits equal to 2 means no argument changed; when the composer allows skipping,
        // nothing below runs for this pass.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace markers run only while tracing is active, and each start must be matched by the
        // end at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                1844854134,
                changed,
                -1,
                "com.brivono.finder.torres.main.TrackListFragment.AddFriendGuideDialog.<anonymous> (TrackListFragment.kt:767)",
            )
        }
        val attribute: Modifier = Modifier
        val parentObject: Modifier = attribute.fillMaxWidth().fillMaxHeight()
        composer.startReplaceableGroup(-1312517453)
        // Empty marks the first composition; after that the same handler instance is reused, so
        // clickable sees a stable lambda.
        var cachedValue: Any? = composer.rememberedValue()
        if (cachedValue == Composer.Companion.Empty) {
            cachedValue = MutableStateAction(state, 3)
            composer.updateRememberedValue(cachedValue)
        }
        val nullValue = cachedValue as () -> Unit
        composer.endReplaceableGroup()
        val localSBar: Modifier = parentObject.clickable(onClick = nullValue)
        // Group of the constraint layout, closed at the end, then the remembered measurer.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var cachedMeasurer: Any? = composer.rememberedValue()
        if (cachedMeasurer == Composer.Companion.Empty) {
            cachedMeasurer = Measurer()
            composer.updateRememberedValue(cachedMeasurer)
        }
        composer.endReplaceableGroup()
        val measurer: Measurer = cachedMeasurer as Measurer
        composer.startReplaceableGroup(-3687241)
        var cachedValue2: Any? = composer.rememberedValue()
        if (cachedValue2 == Composer.Companion.Empty) {
            cachedValue2 = ConstraintLayoutScope()
            composer.updateRememberedValue(cachedValue2)
        }
        composer.endReplaceableGroup()
        val strArr: ConstraintLayoutScope = cachedValue2 as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        // Flag handed to the measure policy, remembered so its value survives recomposition.
        var parentNoop: Any? = composer.rememberedValue()
        if (parentNoop == Composer.Companion.Empty) {
            parentNoop = mutableStateOf(false)
            composer.updateRememberedValue(parentNoop)
        }
        composer.endReplaceableGroup()
        // The second element of the pair is passed into the content lambda together with the
        // layout scope.
        val policy: Pair<MeasurePolicy, () -> Unit> =
            rememberConstraintLayoutMeasurePolicy(
                257,
                strArr,
                parentNoop as MutableState<Boolean>,
                measurer,
                composer,
                4544,
            )
        val measurePolicy: MeasurePolicy = policy.component1()
        val recompositionEffect: () -> Unit = policy.component2()
        // Semantics are built from the same measurer the policy uses, so both describe one layout.
        val semantics: Modifier = localSBar.semantics(properties = `TrackListFragment$AddFriendGuideDialog$3$invoke$$inlined$ConstraintLayout$1`(measurer))
        MultiMeasureLayout(semantics, composableLambda(composer, -819894182, true, `TrackListFragment$AddFriendGuideDialog$3$invoke$$inlined$ConstraintLayout$2`(strArr, 0, recompositionEffect, fragment, viewModel, context, state)), measurePolicy, composer, 48, 0)
        // Closes the constraint-layout group; groups must close in reverse order of opening or the
        // slot table breaks.
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
