/*
 * Pairs one alert record with a history page so that the record renders later through that page's
 * PoliceItem composable.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brivono.finder.torres.database.AlertInfo

internal class AlertHistoryItemContent(
    private val page: AlertHistoryPage,
    private val alert: AlertInfo) {
  @Composable
  fun content() = page.PoliceItem(alertInfo = alert)
}
