/*
 * Packs several small actions into one no-argument function object whose invoke casts target
 * according to type. The caller must pair each type with a target of the matching kind, because a
 * mismatch throws a ClassCastException only when invoke runs.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.R
import com.brivono.finder.torres.setting.AboutMeActivity

// Runs one of several small actions on the target, chosen by type.
private class FriendActionFunction(
    val target: Any?,
    val type: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            DEFAULT_VALUE -> {
                val viewModel = (target as FriendSettingViewModel)
                viewModel.selectedUser.value = null
            }
            1 -> {
                // This is the only branch where a null target is allowed; it then does nothing.
                val onDismiss = (target as (() -> Unit)?)
                onDismiss?.invoke()
            }

            2 -> {
                val activity = (target as AboutMeActivity)
                // Both the link and its label come from string resources of the activity itself.
                activity.openWebPage(activity.getString(R.string.about_me_open_licenses_url), activity.getString(R.string.about_me_open_licenses))
            }

            else -> {
                // Only MutableState is checked at runtime; the Boolean type argument cannot be
                // checked, hence the suppression above.
                val isFutureProcessing = (target as MutableState<Boolean>)
                isFutureProcessing.value = false
            }
        }
    }
}

/**
 * Type code for the branch that clears the view model's selected user.
 */
private const val DEFAULT_VALUE = 0
