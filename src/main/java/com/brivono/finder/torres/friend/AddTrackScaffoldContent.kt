/*
 * Composes the body of the add-friend screen as an outer vertical layout node with two children.
 * The first is an inner node that fills the width, takes the factor 1.0f and draws the activity's
 * AddFriendView. The second is an express ad banner. After the outer node closes, a LoadingDialog
 * is composed with the view model's loading state. The whole body is skipped when the change flags
 * and the composer report nothing new.
 */
package com.brivono.finder.torres.friend

import adapters.AdapterDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds
import com.brivono.finder.torres.dialog.LoadingDialog

/**
 * Composable trong Scaffold content
 */
internal class AddTrackScaffoldContent(
    private val arg: AddFriendViewModel,
    private val typeface: AddFriendActivity,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Skip test: with changed = 2, changed and 3 is 2, so the block is skipped if the composer
        // is also skipping. With changed = 3 the result is 3 and everything is recomposed.
        if (changed and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1813972904,
                    changed,
                    -1,
                    "com.brivono.finder.torres.friend.AddFriendActivity.AddTrackScaffold.<anonymous>.<anonymous> (AddFriendActivity.kt:170)",
                )
            }
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier
            val spaceEvenly = Arrangement.Top
            val alignment = Alignment
            val verticalArrangement = androidx.camera.core.processing.e.c(
                alignment,
                spaceEvenly,
                composer,
                0,
                -1323940314,
            )
            val compositionLocalMap = composer.currentCompositionLocalMap
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val modifierMaterialized = materializerOf(companion)
            // invalidApplier throws when the composer's applier is not an Applier, so no node is
            // created on a wrong applier.
            if (!(composer.applier is Applier<*>)) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new UI node is built with the companion's Constructor; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val arrangement = Updater.constructor_impl(composer)
            // The value returned by the helper call above and the current composition locals are
            // written onto the node through the updater just created.
            AdapterDispatcher.updateNode(
                nodeCompanion,
                arrangement,
                verticalArrangement,
                arrangement,
                compositionLocalMap,
            )
            androidx.camera.core.processing.e.i(
                0,
                modifierMaterialized,
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                2058660585,
            )
            val scopeInstance = ColumnScopeInstance
            val modifier = Modifier.fillMaxWidth()
            // The result is built from fillMaxWidth in column scope with the factor 1.0f. It
            // becomes the modifier that materializerOf applies to the inner node.
            val weightModifier =
                androidx.compose.foundation.layout.d_2.a(
                    scopeInstance,
                    modifier,
                    1.0f,
                    false,
                    2,
                    null,
                )
            // The inner node repeats the outer node's create-or-reuse and update sequence, using
            // its own composition locals and modifier.
            composer.startReplaceableGroup(733328855)
            val box = alignment
            val verticalGravity = androidx.camera.camera2.internal.g0.f(
                box,
                false,
                composer,
                0,
                -1323940314,
            )
            val start = composer.currentCompositionLocalMap
            val viewModel = nodeCompanion.Constructor
            val end = materializerOf(weightModifier)
            if (!(composer.applier is Applier<*>)) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(viewModel)
            } else {
                composer.useNode()
            }
            val parseCssColor = Updater.constructor_impl(composer)
            AdapterDispatcher.updateNode(
                nodeCompanion,
                parseCssColor,
                verticalGravity,
                parseCssColor,
                start,
            )
            androidx.camera.core.processing.e.i(
                0,
                end,
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                2058660585,
            )
            val boxScopeInstance = BoxScopeInstance
            // AddFriendView is given the same composer, so its content is emitted inside the inner
            // node.
            this.typeface.AddFriendView(composer, 0)
            // These four calls close the inner node and its groups. The number and order of end
            // calls must match the opens above, or the composer's group structure breaks.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The banner follows the inner node in the outer layout; with aspectRatio 3.5, a 350
            // dp wide slot is 100 dp tall. The ad unit id is read from the LocalAdInner
            // composition local, so the value provided above this point decides which unit loads.
            ExpressAdViewScaffold(
                rememberExpressAds(
                    null,
                    composer.consume(AddFriendActivity.LocalAdInner).adUnitId,
                    null,
                    null,
                    composer,
                    0,
                    13,
                ),
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.5f),
                AddFriendComposables.adBannerLambda,
                composer,
                432,
            )
            // Closes the outer node and its groups, in reverse order of the opens at the top.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Because the outer node has already closed, LoadingDialog is a sibling of the column,
            // not one of its children.
            val loadingDialog = this.arg.loading
            LoadingDialog(loadingDialog, null, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // skipToGroupEnd keeps this group's previous output when nothing changed.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
