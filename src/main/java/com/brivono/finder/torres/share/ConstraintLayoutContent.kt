/*
 * Composes a ConstraintLayout body made of a title text and five boxes, four of which get their
 * content from the activity while the subtitle box stays empty. Each child is placed by a
 * constraints object built from an earlier reference. The title's constraints are a shared
 * singleton. Every other constraints object is remembered and rebuilt only when its source
 * reference changes, so the chain title, secure code, app name, subtitle, hint, with the QR code
 * also hanging off the secure code, stays stable across recompositions. The helper hash is sampled
 * before reset and compared at the end, so onHelpersChanged fires only when a pass alters the
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.share

import androidx.camera.camera2.internal.g0
import androidx.camera.core.processing.e
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import outlines.ComposeNodeUpdates

/**
 * Arity 2 matches a composable lambda: the composer plus the changed-bits int that decides
 * skipping. The activity supplies the child contents, and secureCodeState feeds the secure code
 * box.
 */
class ConstraintLayoutContent(
        private val scope: ConstraintLayoutScope,
        private val changedBits: Int,
        private val onHelpersChanged: () -> Unit,
        private val activity: ShareSecureCodeActivity,
        private val secureCodeState: State<String>
    ) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        @Composable
        override fun invoke(composer: Composer, i: Int) {
            // Recompose unless the changed bits say nothing changed and the composer may skip
            if ((i and 11) != 2 || !composer.skipping) {
                // Sampled before reset so that the comparison at the end reflects only helpers
                // created while constraining this pass's children.
                val helpersHashCode = scope.helpersHashCode
                // Reset drops the previous pass's references, so createRefs below hands them out
                // in the same order every time and each name keeps matching the same child.
                scope.reset()
                val scope = this.scope
                composer.startReplaceableGroup(-1693189023)
                // Destructuring order fixes which reference is which; reordering these names would
                // silently swap the constraints and children they are used with.
                val (
                    textRef,
                    secureCodeRef,
                    app_nameRef,
                    qrCodeRef,
                    subtitleRef,
                    allow_tracking_hintRef
                ) = scope.createRefs()

                val text = stringResource(2131952311)
                val color = Color(2583691264L)
                val fontSize = 14.sp
                val titleModifier = Modifier.padding(horizontal = 16.dp).padding(top = 14.dp)
                composer.startReplaceableGroup(-1301533442)
                // Remembered once and never rebuilt, because the title constraints depend on no
                // other reference. On first composition the slot holds Composer.Empty and the
                // singleton is stored.
                var titleConstraints: Any? = composer.rememberedValue()
                if (titleConstraints == Composer.Empty) {
                    titleConstraints = ConstrainTopToParentTop.INSTANCE
                    composer.updateRememberedValue(titleConstraints)
                }
                composer.endReplaceableGroup()
                Text(
                    text = text,
                    modifier = with(scope) {
                        titleModifier.constrainAs(textRef, titleConstraints as ConstrainScope.() -> Unit)
                    },
                    color = color,
                    fontSize = fontSize,
                    style = TextStyle()
                )

                val secureCodeModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(-1301527356)
                // Keyed on textRef: a new textRef makes changed() return true and forces a fresh
                // SecureCodeConstraints. Otherwise the remembered instance is reused, so
                // constrainAs receives the same object as before.
                val textRefChanged = composer.changed(textRef)
                var objectRef: Any? = composer.rememberedValue()
                if (textRefChanged || objectRef == Composer.Empty) {
                    objectRef = SecureCodeConstraints(textRef)
                    composer.updateRememberedValue(objectRef)
                }
                composer.endReplaceableGroup()
                val textModifier: Modifier = with(scope) {
                    secureCodeModifier.constrainAs(secureCodeRef, objectRef as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(733328855)
                val box: MeasurePolicy = g0.f(Alignment.Companion, false, composer, 0, -1323940314)
                val composerMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val factory: ComposeUiNode.Companion = ComposeUiNode.Companion
                val composerFactory: () -> ComposeUiNode = factory.Constructor
                // The materialized modifier, including the constrainAs data, is applied to the
                // node only after the node has been created or reused below.
                val materialized = materializerOf(textModifier)
                // invalidApplier stops composition with an error when the applier is not an
                // Applier, before any node is created.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is built from the factory. On later passes the
                // node already in the slot table is reused, which keeps its layout state attached.
                if (composer.inserting) {
                    composer.createNode(composerFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeUpdates.setMeasurePolicyAndLocals(factory, composer, box, composer, composerMap)
                e.i(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                // Reading secureCodeState.value inside this lambda's composition subscribes it to
                // the state, so a new code value recomposes this content.
                activity.secureCode(secureCodeState.value, composer, 0)
                // These four closing calls must stay paired with the groups opened for this box,
                // and the same sequence ends every box below. An extra or missing call would
                // unbalance the composer's groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                val appNameModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(-1301520245)
                val secureCodeRefChanged = composer.changed(secureCodeRef)
                var appNameConstraints: Any? = composer.rememberedValue()
                if (secureCodeRefChanged || appNameConstraints == Composer.Empty) {
                    // The app name box is constrained from secureCodeRef, so its constraints are
                    // rebuilt only when that reference changes.
                    appNameConstraints = AppNameConstraints(secureCodeRef)
                    composer.updateRememberedValue(appNameConstraints)
                }
                composer.endReplaceableGroup()
                val appNameBoxModifier: Modifier = with(scope) {
                    appNameModifier.constrainAs(app_nameRef, appNameConstraints as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(733328855)
                val appNamePolicy: MeasurePolicy = g0.f(Alignment.Companion, false, composer, 0, -1323940314)
                val appNameMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val appNameFactory: () -> ComposeUiNode = factory.Constructor
                val appNameMaterialized = materializerOf(appNameBoxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(appNameFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeUpdates.setMeasurePolicyAndLocals(factory, composer, appNamePolicy, composer, appNameMap)
                e.i(0, appNameMaterialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                activity.appName(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                val subtitleModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(-1301513123)
                val appNameRefChanged = composer.changed(app_nameRef)
                var subtitleConstraints: Any? = composer.rememberedValue()
                if (appNameRefChanged || subtitleConstraints == Composer.Empty) {
                    // Built from app_nameRef, so the empty subtitle box follows the app name box
                    // in the chain.
                    subtitleConstraints = SubtitleConstraints(app_nameRef)
                    composer.updateRememberedValue(subtitleConstraints)
                }
                composer.endReplaceableGroup()
                val subtitleBoxModifier: Modifier = with(scope) {
                    subtitleModifier.constrainAs(subtitleRef, subtitleConstraints as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(733328855)
                val subtitlePolicy: MeasurePolicy = g0.f(Alignment.Companion, false, composer, 0, -1323940314)
                val subtitleMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val subtitleFactory: () -> ComposeUiNode = factory.Constructor
                val subtitleMaterialized = materializerOf(subtitleBoxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(subtitleFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeUpdates.setMeasurePolicyAndLocals(factory, composer, subtitlePolicy, composer, subtitleMap)
                // This box has no content of its own
                subtitleMaterialized(SkippableUpdater<ComposeUiNode>(composer))
                // An empty group under the same key 2058660585 that the other boxes pass alongside
                // their content, so this box's closing sequence stays identical to theirs.
                composer.startReplaceableGroup(2058660585)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                val hintModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(-1301507230)
                val subtitleRefChanged = composer.changed(subtitleRef)
                var hintConstraints: Any? = composer.rememberedValue()
                if (subtitleRefChanged || hintConstraints == Composer.Empty) {
                    // The hint is chained to subtitleRef, which places it after the empty subtitle
                    // box rather than directly after the app name.
                    hintConstraints = AllowTrackingHintConstraints(subtitleRef)
                    composer.updateRememberedValue(hintConstraints)
                }
                composer.endReplaceableGroup()
                val hintBoxModifier: Modifier = with(scope) {
                    hintModifier.constrainAs(allow_tracking_hintRef, hintConstraints as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(733328855)
                val hintPolicy: MeasurePolicy = g0.f(Alignment.Companion, false, composer, 0, -1323940314)
                val hintMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val hintFactory: () -> ComposeUiNode = factory.Constructor
                val hintMaterialized = materializerOf(hintBoxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(hintFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeUpdates.setMeasurePolicyAndLocals(factory, composer, hintPolicy, composer, hintMap)
                e.i(0, hintMaterialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                activity.allowTrackingHint(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // The offset moves the drawn QR code up by 17dp after the layout has placed it,
                // without changing the space reserved for it.
                val qrCodeModifier = Modifier.fillMaxWidth().offset(y = (-17).dp)
                composer.startReplaceableGroup(-1301500245)
                // This is a separate changed() check on secureCodeRef, because each remember group
                // keeps its own slot. Both the app name and the QR code constraints hang off the
                // secure code.
                val secureCodeRefChangedForQr = composer.changed(secureCodeRef)
                var qrCodeConstraints: Any? = composer.rememberedValue()
                if (secureCodeRefChangedForQr || qrCodeConstraints == Composer.Empty) {
                    qrCodeConstraints = QrCodeConstraints(secureCodeRef)
                    composer.updateRememberedValue(qrCodeConstraints)
                }
                composer.endReplaceableGroup()
                val qrCodeBoxModifier: Modifier = with(scope) {
                    qrCodeModifier.constrainAs(qrCodeRef, qrCodeConstraints as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(733328855)
                val qrCodePolicy: MeasurePolicy = g0.f(Alignment.Companion, false, composer, 0, -1323940314)
                val qrCodeMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val qrCodeFactory: () -> ComposeUiNode = factory.Constructor
                val qrCodeMaterialized = materializerOf(qrCodeBoxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(qrCodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeUpdates.setMeasurePolicyAndLocals(factory, composer, qrCodePolicy, composer, qrCodeMap)
                e.i(0, qrCodeMaterialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                activity.qrCode(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Closes the -1693189023 group opened before createRefs.
                composer.endReplaceableGroup()

                // Helpers added or removed during this pass require a new measure
                if (this.scope.helpersHashCode != helpersHashCode) {
                    onHelpersChanged.invoke()
                }
            } else {
                // Reached only when (i and 11) == 2 and the composer is skipping. For example, i =
                // 2 gives 2 and 11 = 2, so the group is skipped, while i = 3 gives 3 and the body
                // runs.
                composer.skipToGroupEnd()
            }
        }
    }
