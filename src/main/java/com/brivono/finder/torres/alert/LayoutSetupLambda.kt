/*
 * Runs one of several layout or view callbacks chosen by type, casting the stored target and the
 * argument to whatever that branch needs. Type 0 builds the constraint set for the police list
 * page. Type 2 stores half of a measured height in an int state. Type 3 switches load-more on or
 * off for a news detail refresh layout. Any other type places an element below a reference.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import com.brivono.finder.torres.alert.geofence.GeofenceManager
import com.brivono.finder.torres.news.detail.NewsDetailActivity

class LayoutSetupLambda(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0->{
                val constrainTo = p1 as ConstraintSetScope
                target as PoliceListPage
                // These names must match the layout ids of the page's composables, or the
                // constraints will not apply to them.
                val titleBar = constrainTo.createRefFor("titleBar")
                val titleBarDivider = constrainTo.createRefFor("titleBarDivider")
                val center = constrainTo.createRefFor("center")
                val banner = constrainTo.createRefFor("banner")
                constrainTo.constrain(banner, ParentTopConstraint(1) as ConstrainScope.() -> Unit)
                constrainTo.constrain(titleBar, VerticalSpanConstraint(banner, titleBarDivider, 0))
                // The divider's top and bottom both attach to the line just below the title bar,
                // where center begins, so the divider is centered on that line.
                constrainTo.constrain(titleBarDivider, MixedActionLambda(0, titleBar, center))
                constrainTo.constrain(center, RefAnchorConstraint(titleBar, 1))
            }

            1->{
                // The result is ignored
                target as GeofenceManager
            }

            2->{
                val coordinates = p1 as LayoutCoordinates
                (target as MutableIntState).intValue = (coordinates.size.height * (0.5f)).toInt()
            }

            3->{
                val loadTrigger = p1 as Boolean?
                if (loadTrigger != null) {
                    val refreshLayout = (target as NewsDetailActivity).binding.refreshLayout
                    refreshLayout.setEnableLoadMore(loadTrigger)
                }
            }

            else -> {
                val constrainTo = p1 as ConstrainScope
                val ref = target as ConstrainedLayoutReference
                constrainTo.top.linkTo(ref.bottom, margin = 11.dp)
                constrainTo.centerHorizontallyTo(constrainTo.parent)
            }
        }
    }
}
