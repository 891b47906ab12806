/*
 * Composes FriendEditScaffoldContent inside whatever provided values the caller passes. With an
 * empty list it adds nothing and relies on locals already in scope, which is the runtime path from
 * TrackedUserEditScaffold.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

class ScaffoldContent(
    private val providedValues: List<ProvidedValue<*>>,
    private val activity: FriendEditActivity,
    private val viewModel: FriendEditViewModel
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(*providedValues.toTypedArray()) {
            FriendEditScaffoldContent(activity = activity, viewModel = viewModel).invoke()
        }
    }
}
