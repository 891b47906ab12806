/*
 * One (Any) -> Any class whose argumentCount picks one of four bodies. They build the
 * ConstraintSet for AlertAreaPage, handle an AlertHistoryEvent by pressing back, place an element
 * above a reference, or store a string in a MutableState. Each body casts arg and receiver to the
 * types it needs, and every body that finishes returns Unit.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel
import com.brivono.finder.torres.alert.history.AlertUserHistoryActivity
import kotlin.NoWhenBranchMatchedException

class AlertConstraintHandler(@JvmField val receiver: Any, @JvmField val argumentCount: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (argumentCount) {
            0 -> {
                val scope = arg as ConstraintSetScope
                // The receiver is cast only to check its type; the page itself is not used below.
                receiver as AlertAreaPage
                val searchTopSpace = scope.createRefFor("searchTopSpaceId")
                val centerSearch = scope.createRefFor("centerSearch")
                val centerMapButton = scope.createRefFor("centerMapButton")
                val centerMap = scope.createRefFor("centerMap")
                val centerConfigTop = scope.createRefFor("centerConfigTop")
                // Every reference is created before the first constrain call, so any constraint
                // can point to any of them. The composables must use these exact IDs.
                // The map fills the space above the bottom button; the search box sits on the
                // map's lower edge, and the config anchor at the search box's top.
                scope.constrain(centerMap) {
                    top.linkTo(parent.top)
                    bottom.linkTo(centerMapButton.top)
                    height = Dimension.fillToConstraints
                }
                scope.constrain(searchTopSpace) { top.linkTo(parent.top) }
                scope.constrain(centerSearch) { bottom.linkTo(centerMapButton.top) }
                scope.constrain(centerMapButton) { bottom.linkTo(parent.bottom) }
                scope.constrain(centerConfigTop) { top.linkTo(centerSearch.top) }
                return Unit
            }
            1 -> {
                val event = arg as AlertHistoryViewModel.AlertHistoryEvent
                // Only BackPressed is handled, and any other AlertHistoryEvent subtype throws
                // NoWhenBranchMatchedException.
                if (event !is AlertHistoryViewModel.AlertHistoryEvent.BackPressed) {
                    throw NoWhenBranchMatchedException()
                }
                (receiver as AlertUserHistoryActivity).onBackPressed()
                return Unit
            }
            2 -> {
                val scope = arg as ConstrainScope
                // Puts this element's bottom 16dp above the top of the reference given as receiver
                // and centres it horizontally in the parent. For example, a reference whose top is
                // at y=400dp puts this bottom at 384dp.
                scope.bottom.linkTo((receiver as ConstrainedLayoutReference).top, 16.dp)
                scope.centerHorizontallyTo(scope.parent)
                return Unit
            }
            else -> {
                (receiver as MutableState<String>).value = arg as String
                return Unit
            }
        }
    }
}
