/*
 * Builds constraint sets, or records a size, depending on kind. Kind 0 stacks the title bar,
 * center and bottom of an AlertAreaPage. Kind 1 chains four blocks of an AlertUserHistoryPage from
 * top to bottom, and any other kind stores half of a measured height in an int state.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.brivono.finder.torres.ads.compose.AdResultConstrainLambda
import com.brivono.finder.torres.ads.compose.ConstraintLambda
import com.brivono.finder.torres.alert.history.AlertUserHistoryPage
import com.brivono.finder.torres.alert.history.ConstraintLinkLambda
import com.brivono.finder.torres.alert.history.ConstrainBetweenLayouts
import com.brivono.finder.torres.alert.history.ConstrainTopToParent

internal class AlertConstraintLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as ConstraintSetScope
                target as AlertAreaPage
                // These ref names must match the layoutId strings of the children, or those
                // children receive no constraints.
                val titleBar = arg.createRefFor("titleBar")
                val center = arg.createRefFor("center")
                val bottom = arg.createRefFor("bottom")

                arg.constrain(titleBar) {
                    linkTo(parent.top, center.top)
                    // The title bar takes a third of the parent height, for example about 300 px
                    // of a 900 px parent; center and bottom wrap their content in the space below
                    // it.
                    height = Dimension.percent(0.3333f)
                    width = Dimension.fillToConstraints
                    centerHorizontallyTo(parent)
                }

                arg.constrain(center) {
                    linkTo(titleBar.bottom, bottom.top)
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                    centerHorizontallyTo(parent)
                }

                arg.constrain(bottom) {
                    linkTo(center.bottom, parent.bottom)
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                    centerHorizontallyTo(parent)
                }
            }

            1 -> {
                arg as ConstraintSetScope
                target as AlertUserHistoryPage
                val titleBar = arg.createRefFor("titleBar")
                val titleBarDivider = arg.createRefFor("titleBarDivider")
                val center = arg.createRefFor("center")
                val banner = arg.createRefFor("banner")
                // SpreadInside pins the first and last refs to the chain ends and spreads the free
                // space among the inner ones.
                arg.createVerticalChain(
                    titleBar,
                    titleBarDivider,
                    center,
                    banner,
                    chainStyle = ChainStyle.SpreadInside,
                )
                // Besides its place at the end of the chain, the banner's bottom is tied directly
                // to the parent's bottom.
                arg.constrain(banner) { bottom.linkTo(parent.bottom) }
                arg.constrain(titleBar, ConstrainTopToParent())
                arg.constrain(titleBarDivider, ConstraintLinkLambda(titleBar, center))
                arg.constrain(center, ConstrainBetweenLayouts(titleBarDivider, banner))
            }

            else -> {
                val layoutCoordinates = arg as LayoutCoordinates
                (target as MutableIntState).intValue =
                    (layoutCoordinates.size.height * 0.5f).toInt()
            }
        }
        return Unit
    }
}
