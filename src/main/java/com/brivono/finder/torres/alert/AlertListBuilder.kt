package com.brivono.finder.torres.alert

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class AlertListBuilder(
    private val items: SnapshotStateList<AlertAreaModel>,
    private val page: PoliceListPage,
    private val actions: AlertAreaViewModel,
    private val homeState: MutableState<AlertAreaModel>,
    private val companyState: MutableState<AlertAreaModel>,
    private val schoolState: MutableState<AlertAreaModel>,
    private val otherState: MutableState<AlertAreaModel>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as LazyListScope).apply {
            // Row order is fixed: home, company, school, then the stored areas, then other. The
            // string keys keep the fixed rows stable when the list changes.
            item("home", "home") {
                PoliceListCenterItem(page, actions, homeState)
            }
            item("company", "company") {
                PoliceListCenterSecondItem(page, actions, companyState)
            }
            item("school", "school") {
                PoliceListCenterThirdItem(page, actions, schoolState)
            }

            // These rows have no key, so they are identified by position. Reading size from the
            // snapshot list recomposes the grid when areas are added or removed.
            items(items.size) { index ->
                PoliceListItems(items, page, actions, index)
            }

            item("other", "other") {
                CenterItemContent(page, actions, otherState)
            }
        }
    }
}
