/*
 * Renders the tutorial screen: a title bar and divider from the activity, then a box filling the
 * remaining height that shows one of three activity pages chosen by the view model's page index.
 * Changing that index switches the page.
 */
package com.brivono.finder.torres.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

class TutorialPageContent(private val activity: ShareTutorialActivity) {
    @Composable
    operator fun invoke() {
        // Prefers the activity's view model so both share one page state, and creates a scoped one
        // only when the activity has none.
        val tutorialViewModel = activity.viewModel ?: viewModel<TutorialViewModel>()
        // Holds the same MutableIntState object, so reading intValue below subscribes this
        // composition to page changes.
        val pageIndex = remember { tutorialViewModel.pageIndexState }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            activity.titleBar(tutorialViewModel)
            activity.dividerSample()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Only indices 0 to 2 map to a page; any other value leaves the box empty.
                when (pageIndex.intValue) {
                    0 -> activity.listContent()
                    1 -> activity.secureCodeGuidePage()
                    2 -> activity.trackLocationPage()
                }
            }
        }
    }
}
