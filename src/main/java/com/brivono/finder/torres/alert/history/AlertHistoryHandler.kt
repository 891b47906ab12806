/*
 * Routes each call to one of five callbacks chosen by kind, casting owner and param to the types
 * that branch needs: alert-history UI events, a vertical chain of five layout references, a page
 * of news items for a fragment's adapter, a bottom-start constraint beside the owner reference, or
 * drawing the owner drawable across a draw scope. A kind paired with the wrong owner or param
 * throws ClassCastException at the cast.
 */
package com.brivono.finder.torres.alert.history

import analytics.EventLogger
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.core.graphics.drawable.updateBounds
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.brivono.finder.torres.alert.VerticalSpanConstraint
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2.UiEvent as AlertHistoryEvent
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.main.NewsListViewModel

// The kind selects which of the callbacks below this instance serves.
class AlertHistoryHandler(
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as AlertHistoryActivity
                when (val event = param as AlertHistoryEvent) {
                    is AlertHistoryEvent.Reset -> activity.onBackPressed()
                    is AlertHistoryEvent.DateDialog -> {
                        // isStartTime is written before isDialogVisible turns true, so the flag
                        // already holds this event's choice when the dialog appears.
                        activity.viewModel.apply {
                            isStartTime = event.isStartTime
                            isDialogVisible.value = true
                        }
                        if (event.isStartTime)
                            EventLogger.getInstance(activity).logEvent("event_star_time_click")
                        else
                            EventLogger.getInstance(activity).logEvent("event_end_time_click")
                    }
                    is AlertHistoryEvent.Details -> {
                        val intent =
                            Intent(activity, AlertUserHistoryActivity::class.java)
                        // putExtra needs alertInfo to be a type an Intent can carry, such as
                        // Parcelable or Serializable.
                        intent.putExtra("keyAlertInfo", event.alertInfo)
                        activity.startActivity(intent)
                    }
                }
            }

            1 -> {
                // This bare cast smart-casts param to ConstraintSetScope for the rest of the
                // branch.
                param as ConstraintSetScope
                // Each id must match the layoutId given to the matching composable; the bottom
                // container is bound to the id "banner".
                val titleBar = param.createRefFor("titleBar")
                val titleBarDivider = param.createRefFor("titleBarDivider")
                val headPicker = param.createRefFor("headPicker")
                val center = param.createRefFor("center")
                val bottomContainer = param.createRefFor("banner")

                // SpreadInside pins the first and last references to the chain ends and spaces the
                // others evenly between them.
                param.createVerticalChain(
                    bottomContainer,
                    titleBar,
                    titleBarDivider,
                    headPicker,
                    center,
                    chainStyle = ChainStyle.SpreadInside
                )

                param.constrain(bottomContainer, ConstrainTopToParent())
                param.constrain(titleBar, ConstraintLinkLambda(bottomContainer, titleBarDivider))
                param.constrain(titleBarDivider, VerticalSpanConstraint(titleBar, headPicker, 1))
                param.constrain(headPicker, ConstrainBetweenLayouts(titleBarDivider, center))
                param.constrain(center, ConstrainLayoutReference(headPicker, 0))
            }
            2 -> {
                val pageInfo = param as NewsListViewModel.PageInfo?
                (owner as NewsListFragment).run {
                    if (pageInfo == null) {
                        adapter.setList(mutableListOf())
                    } else {
                        val items = pageInfo.items
                        // A pageCount of 1 replaces the list and ends the refresh; any other count
                        // appends, so two pages of 10 items leave 20 rows.
                        if (pageInfo.pageCount == 1) {
                            // Finishes the refresh no sooner than 300 ms after it opened
                            mBinding.refreshLayout.finishRefresh()
                            // toMutableList hands the adapter a fresh copy, so later addData calls
                            // do not change pageInfo.items.
                            adapter.setList(items.toMutableList())
                        } else adapter.addData(items)
                        // The load-more footer is reset on every page, and further loading is
                        // switched off once hasMore is false.
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.loadMoreModule.isEnableLoadMore = pageInfo.hasMore
                    }
                }
            }

            3 -> {
                (param as ConstrainScope).run {
                    // The view sits 25 dp above the parent's bottom, spanning from the parent's
                    // start to the owner reference's start.
                    bottom.linkTo(parent.bottom, 25.dp)
                    start.linkTo(parent.start)
                    end.linkTo((owner as ConstrainedLayoutReference).start)
                }
            }
            else -> run {
                (param as DrawScope).apply {
                    (owner as Drawable?)?.apply {
                        // Bounds are reset to the scope size on every draw, truncating pixels to
                        // Int, so 120.7 by 48.2 becomes 120 by 48.
                        updateBounds(0, 0, size.width.toInt(), size.height.toInt())
                        draw(drawContext.canvas.nativeCanvas)
                    }
                }
            }
        }
    }
}
