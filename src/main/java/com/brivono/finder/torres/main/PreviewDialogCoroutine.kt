/*
 * Coroutine body that only asks the view model to add test tracks; the given scope is unused.
 */
package com.brivono.finder.torres.main

import kotlinx.coroutines.CoroutineScope

internal class PreviewDialogCoroutine(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addTestTracks()
    }
}
