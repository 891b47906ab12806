/*
 * Declares the add-friend constraint set by creating references for five layout ids and giving
 * each one a constraint block. Composables must carry these exact ids to be placed. The title goes
 * to the parent's top, and enterSecureCode sits 12 dp below it. The next button sits near the
 * bottom, findSecureCode is placed relative to next, and scanQr is placed relative to
 * enterSecureCode.
 */
package com.brivono.finder.torres.friend

import androidx.constraintlayout.compose.ConstraintSetScope
import com.brivono.finder.torres.alert.AlertConstraintHandler
import com.brivono.finder.torres.alert.NewsListRefreshHandler

internal class FriendConstraintSet : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as ConstraintSetScope
        val bodyRef = scope.createRefFor("title")
        val step1Ref = scope.createRefFor("enterSecureCode")
        val buttonRef = scope.createRefFor("next")
        val step2Ref = scope.createRefFor("findSecureCode")
        val pictureRef = scope.createRefFor("scanQr")

        scope.constrain(bodyRef) { AnchorConstraint(arg = 0)(this) }
        scope.constrain(step1Ref) { RelativeConstraint(reference = bodyRef, mode = 0)(this) }
        scope.constrain(buttonRef) { ButtonBottomConstraint()(this) }
        scope.constrain(step2Ref) { AlertConstraintHandler(buttonRef, 2)(this) }
        scope.constrain(pictureRef) { NewsListRefreshHandler(step1Ref, 1)(this) }
        return Unit
    }
}
