/*
 * Builds the content of a lazy list of alert areas. The list shows fixed home, company and school
 * entries, then one row per stored area, then a fixed other entry. Each fixed entry renders
 * CenterItemContent with its own MutableState, and each stored row calls page.PoliceItem with a
 * click action built from the view model and that row's area.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brivono.finder.torres.database.AlertArea

class AlertListBuilder(
    private val items: SnapshotStateList<AlertArea>,
    private val page: PoliceListPage,
    private val actions: AlertAreaViewModel,
    private val homeState: MutableState<AlertArea>,
    private val companyState: MutableState<AlertArea>,
    private val schoolState: MutableState<AlertArea>,
    private val otherState: MutableState<AlertArea>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as LazyListScope).apply {
            item("home", "home") {
                CenterItemContent(page, actions, homeState)
            }
            item("company", "company") {
                CenterItemContent(page, actions, companyState)
            }
            item("school", "school") {
                CenterItemContent(page, actions, schoolState)
            }

            // Rows are read from the snapshot list by index, so adding or removing areas
            // recomposes this section. These rows have no keys, so they are tracked by position.
            items(items.size) { index ->
                page.PoliceItem(info = items[index], itemClick = AlertInsertAction(actions, items[index]) as () -> Unit)
            }

            item("other", "other") {
                CenterItemContent(page, actions, otherState)
            }
        }
    }
}
