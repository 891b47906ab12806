/*
 * Renders the activity's page by calling its Content composable.
 */
package com.brivono.finder.torres.traffic

import androidx.compose.runtime.Composable

internal class ActivityContentLambda(
  private val activity: TrafficFlowActivity
) {
  @Composable
  operator fun invoke() = activity.page.Content()
}
