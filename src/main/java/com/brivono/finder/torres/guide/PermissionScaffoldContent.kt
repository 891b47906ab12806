/*
 * Fills the screen with a Surface in the theme's background color and draws the permission page
 * inside it. It sits in the middle of the chain ScaffoldContent, then this, then
 * PermissionSurfaceContent.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun PermissionScaffoldContent(
    type: PermissionPage,
    isGranted: MutableState<Boolean>,
    viewModel: PermissionViewModel,
    onNext: () -> Unit,
    onSkip: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        PermissionSurfaceContent(type, isGranted, viewModel, onNext, onSkip)
    }
}
