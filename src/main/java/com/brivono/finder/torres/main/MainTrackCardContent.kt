/*
 * Draws a full-size row of four bottom buttons with spacers between them inside a column scope,
 * building the row's layout node by hand through the Composer. Each button's click action is kept
 * as a remembered value. It is rebuilt only when the fragment or view model changes, or the
 * context for the third button, so recompositions reuse the same instance. Every start call on the
 * composer must be matched by an end call in reverse order, or the composition's groups become
 * unbalanced.
 */
package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.brivono.finder.torres.guide.CloseClickHandler
import com.brivono.finder.torres.guide.GuideClickAction

class MainTrackCardContent(
    private val fragment: TrackListFragment,
    private val viewModel: MainViewModel,
    private val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // With the masked flags equal to 16 and skipping allowed, the call returns right after
        // skipToGroupEnd, leaving the previous output in place and touching no node.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing brackets the body only while a trace is active; the matching traceEventEnd is at
        // the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                -618390478,
                changed,
                -1,
                "com.brivono.finder.torres.main.TrackListFragment.MainTrackContent.<anonymous>.<anonymous> (TrackListFragment.kt:192)",
            )
        }
        val modifier: Modifier = Modifier.fillMaxSize()
        composer.startReplaceableGroup(693286680)
        val start: Arrangement.Horizontal = Arrangement.Start
        // The row is arranged from the start edge and aligned to the top; this policy is written
        // onto the node further down.
        val policy: MeasurePolicy = rowMeasurePolicy(start, Alignment.Top, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val companion: ComposeUiNode.Companion = ComposeUiNode.Companion
        val constructor: () -> ComposeUiNode = companion.Constructor
        val materializer = materializerOf(modifier)
        // A composer without an Applier cannot host the node, so invalidApplier is called before
        // any node work begins.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // instead.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The measure policy and composition locals are written to the node before the modifier is
        // materialised onto it.
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(policy, companion.SetMeasurePolicy)
        updater.set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope: RowScopeInstance = RowScopeInstance
        composer.startReplaceableGroup(-350784288)
        // Each action is cached in its own replaceable group. If changed or changedInstance
        // reports a new fragment or view model, or the slot still holds Empty, a fresh action is
        // built and stored. Otherwise the stored one is reused.
        val guideChanged: Boolean = composer.changed(fragment) or composer.changedInstance(viewModel)
        var guideAction: Any? = composer.rememberedValue()
        if (guideChanged || guideAction == Composer.Companion.Empty) {
            guideAction = GuideClickAction(1, fragment, viewModel)
            composer.updateRememberedValue(guideAction)
        }
        composer.endReplaceableGroup()
        fragment.bottomButton(rowScope, 2131231598, 2131951975, guideAction as () -> Unit, composer, 6)
        // Spacers go only between buttons, so the four buttons get three spacers and none follows
        // the last one.
        fragment.bottomSpacer(composer, 0)
        composer.startReplaceableGroup(-350762189)
        val closeChanged: Boolean = composer.changed(fragment) or composer.changedInstance(viewModel)
        var closeAction: Any? = composer.rememberedValue()
        if (closeChanged || closeAction == Composer.Companion.Empty) {
            closeAction = CloseClickHandler(1, fragment, viewModel)
            composer.updateRememberedValue(closeAction)
        }
        composer.endReplaceableGroup()
        fragment.bottomButton(rowScope, 2131231594, 2131951969, closeAction as () -> Unit, composer, 6)
        fragment.bottomSpacer(composer, 0)
        composer.startReplaceableGroup(-350739580)
        // This action also captures the context, so a new context rebuilds it as well.
        val introduceChanged = composer.changed(fragment) or composer.changedInstance(viewModel) or composer.changedInstance(context)
        var introduceAction: Any? = composer.rememberedValue()
        if (introduceChanged || introduceAction == Composer.Companion.Empty) {
            introduceAction = IntroduceContentLambda(fragment, viewModel, context)
            composer.updateRememberedValue(introduceAction)
        }
        composer.endReplaceableGroup()
        fragment.bottomButton(rowScope, 2131231596, 2131951970, introduceAction as () -> Unit, composer, 6)
        fragment.bottomSpacer(composer, 0)
        composer.startReplaceableGroup(-350717649)
        val mainChanged = composer.changed(fragment) or composer.changedInstance(viewModel)
        var mainAction: Any? = composer.rememberedValue()
        if (mainChanged || mainAction == Composer.Companion.Empty) {
            // Unlike the first two callbacks, which receive 1, this one is given 0 as its first
            // argument.
            mainAction = MainActionCallback(0, fragment, viewModel)
            composer.updateRememberedValue(mainAction)
        }
        composer.endReplaceableGroup()
        fragment.bottomButton(rowScope, 2131231597, 2131951971, mainAction as () -> Unit, composer, 6)
        // These calls close, in order, the content group, the node, and the two groups opened
        // before the node; removing or reordering any of them unbalances the composition.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
