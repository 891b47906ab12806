/*
 * Provides a shared lazy-list item lambda for the user history page that draws a horizontally
 * centred circular progress indicator, created once in the companion object and reused on each
 * use.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AlertUserHistoryPageSingletons {
    val loadingIndicator = UserLoadingIndicatorContent.instance

    /**
     * The private constructor leaves the companion's instance as the only way in.
     */
    class UserLoadingIndicatorContent private constructor(){
        companion object {
            val instance: @Composable LazyItemScope.() -> Unit = {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .run {
                            wrapContentWidth(Alignment.CenterHorizontally)
                        })
            }
        }
    }
}
