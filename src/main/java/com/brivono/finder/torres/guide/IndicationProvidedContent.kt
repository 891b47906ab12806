/*
 * Renders a language guide page's Root with press indication replaced by NoIndication, passing its
 * enabled flag, expanded state and select and dismiss callbacks through unchanged.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import ui.compose.common.NoIndication

class IndicationProvidedContent(
    private val page: LanguageGuidePage,
    private val enabled: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val onSelect: (LanguagePageData) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalIndication provides NoIndication
        ) {
            page.Root(enabled, expandedState, onSelect, onDismiss)
        }
    }
}
