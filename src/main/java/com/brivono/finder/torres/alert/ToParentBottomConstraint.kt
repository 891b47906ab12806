/*
 * In type 0, the element's top follows the target reference's bottom and its bottom follows the
 * parent's bottom. The element keeps its own height and is centered in the space below the
 * reference.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.alert.geofence.GeofenceManager

class ToParentBottomConstraint(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> with(p1 as ConstrainScope) {
                top.linkTo((target as ConstrainedLayoutReference).bottom)
                bottom.linkTo(parent.bottom)
            }

            else -> {
                // The result is ignored
                target as GeofenceManager
            }
        }
    }

}
