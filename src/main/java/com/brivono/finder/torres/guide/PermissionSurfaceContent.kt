/*
 * Hands drawing to the page type's own Scaffold and passes the grant state, the view model and
 * both callbacks through unchanged.
 */
package com.brivono.finder.torres.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun PermissionSurfaceContent(
    type: PermissionPage,
    isGranted: MutableState<Boolean>,
    viewModel: PermissionViewModel,
    onNext: () -> Unit,
    onSkip: () -> Unit
) {
    type.Scaffold(isGranted, viewModel, onNext, onSkip)
}
