/*
 * Runs one of three unrelated jobs, fixed per instance by the kind given to the constructor. Each
 * branch casts the untyped argument to the type its job needs, so passing the wrong type for the
 * kind throws a ClassCastException. The result comes back as Any, and callers must cast it.
 */
package com.brivono.finder.torres.nearby

import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.alert.LayoutSetupLambda
import com.brivono.finder.torres.alert.history.AlertHistoryHandler
import com.brivono.finder.torres.alert.history.ConstrainLayoutReference
import com.brivono.finder.torres.map.MapActionHandler
import com.brivono.finder.torres.news.detail.NewsDetailBinder
import com.brivono.finder.torres.setting.ConstrainButtonRow
import com.brivono.finder.torres.setting.ConstrainTopToParent

/**
 * Runs one of three lambdas based on [kind]:
 *  - 0: returns the title resource of a [NearbyPlacesActivity.ItemInfo].
 *  - 1: builds the constraint set of the about page.
 *  - anything else: links the bottom to the parent's bottom with a 20dp margin.
 */
class NearbyLambdaDispatcher(private val kind: Int) : (Any?) -> Any {
    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                // A null or non-ItemInfo argument throws here.
                val itemInfo = p1 as NearbyPlacesActivity.ItemInfo
                itemInfo.titleResId
            }
            1 -> {
                val constraintSetScope = p1 as ConstraintSetScope
                // createRefFor ties each reference to the composable whose layoutId carries the
                // same string.
                val title = constraintSetScope.createRefFor("title")
                val logo = constraintSetScope.createRefFor("logo")
                val appName = constraintSetScope.createRefFor("appName")
                val versionName = constraintSetScope.createRefFor("versionName")
                val privacy = constraintSetScope.createRefFor("privacy")
                val service = constraintSetScope.createRefFor("service")
                val space = constraintSetScope.createRefFor("space")

                // A packed chain keeps privacy, space and service together as one group instead of
                // spreading them apart.
                constraintSetScope.createHorizontalChain(
                    privacy,
                    space,
                    service,
                    chainStyle = ChainStyle.Packed,
                )

                // Each block below is built from a reference created above, so every reference
                // must exist before it is used.
                constraintSetScope.constrain(title, ConstrainTopToParent())
                constraintSetScope.constrain(logo, NewsDetailBinder(title, 1))
                constraintSetScope.constrain(appName, LayoutSetupLambda(logo, 4))
                // The cast throws at runtime if MapActionHandler does not implement this function
                // type.
                constraintSetScope.constrain(versionName, MapActionHandler(appName, 3) as ConstrainScope.() -> Unit)

                // These blocks add each chained item's own constraints on top of the chain.
                constraintSetScope.constrain(privacy, AlertHistoryHandler(space, 3))
                constraintSetScope.constrain(space, ConstrainButtonRow(privacy, service))
                constraintSetScope.constrain(service, ConstrainLayoutReference(space, 1))
                // Unit is returned explicitly so this branch yields a value for the Any result.
                Unit
            }

            else -> {
                val constrainScope = p1 as ConstrainScope
                // Example: with kind 2 or -1, the receiver's bottom sits 20dp above the parent's
                // bottom.
                constrainScope.bottom.linkTo(constrainScope.parent.bottom, 20.dp)
            }
        }
}
