/*
 * Compose content for SelectCityActivity, delegating to its composeContent with its view model.
 */
package com.brivono.finder.torres.subway

import androidx.compose.runtime.Composable

class SelectCityLayoutContent(private val activity: SelectCityActivity) {

    @Composable
    operator fun invoke() {
        activity.composeContent(activity.viewModel)
    }
}
