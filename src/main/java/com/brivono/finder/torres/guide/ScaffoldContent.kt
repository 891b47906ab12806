/*
 * Outermost wrapper for a permission page. It provides NoIndication as LocalIndication, so
 * clickable elements inside it show no press indication, and then draws PermissionScaffoldContent.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import ui.compose.common.NoIndication

@Composable
fun ScaffoldContent(
    type: PermissionPage,
    isGranted: MutableState<Boolean>,
    viewModel: PermissionViewModel,
    onNext: () -> Unit,
    onSkip: () -> Unit
) {
    CompositionLocalProvider(LocalIndication provides NoIndication) {
        PermissionScaffoldContent(type, isGranted, viewModel, onNext, onSkip)
    }
}
