/*
 * Implements three unrelated one-argument callbacks in one function object. The first is a
 * constraint block that places a composable between two references. The second forwards typed text
 * to a caller lambda and then to the country-code view model. The third is a DisposableEffect body
 * that keeps a back-press callback registered while the effect is active. The casts on obj, first
 * and second must match the chosen branch, or a ClassCastException is thrown.
 */
package com.brivono.finder.torres.alert.history

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.main.MainViewModel

/**
 * Shared lambda body; [classId] selects which of the bodies runs and how
 * [first] and [second] are interpreted.
 */
class AlertHistoryLambda2(val classId: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                val constrainScope = obj as ConstrainScope
                constrainScope.top.linkTo((first as ConstrainedLayoutReference).bottom)
                constrainScope.bottom.linkTo((second as ConstrainedLayoutReference).top)
                // Branches return Unit explicitly so every path fits the Any? result type.
                Unit
            }
            1 -> {
                val inputString = obj as String
                (first as (String) -> Any?).invoke(inputString)
                (second as SelectCountryCodeViewModel).onQueryChange(inputString)
                Unit
            }
            else -> {
                // Every classId other than 0 and 1, such as 2 or -1, lands in this branch.
                obj as DisposableEffectScope
                val mainTrackListActivity = first as MainTrackListActivity
                mainTrackListActivity.onBackPressedDispatcher
                val onBackPressedDispatcher: OnBackPressedDispatcher = mainTrackListActivity.onBackPressedDispatcher
                // The returned disposable removes this same callback instance from the
                // dispatcher.
                val backPressCallback = MainTrackListActivity.BackPressCallback(second as MainViewModel)
                onBackPressedDispatcher.addCallback(backPressCallback)
                obj.onDispose { backPressCallback.remove() }
            }
        }
    }
}
