/*
 * One-argument callback for three Compose jobs selected by caseIndex: storing a picked month in
 * the package-level month state, declaring a ConstraintSet for a row with an icon, a name and a
 * check button, and painting a background in a DrawScope. Each case casts arg to the type it needs
 * and returns Unit.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import com.brivono.finder.torres.friend.AnchorConstraint
import com.brivono.finder.torres.friend.RelativeConstraint
import com.brivono.finder.torres.guide.CenterConstraintLambda

class AlertLayoutLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when(caseIndex){
            0 -> {
                val month = arg as Int
                com.brivono.finder.torres.alert.widget.month.intValue = month
            }
            1 -> {
                val scope = (arg as ConstraintSetScope)
                // These ids must match the layoutId strings on the composables, or those children
                // are left unconstrained.
                val icon = scope.createRefFor("icon")
                val name = scope.createRefFor("name")
                val rightReference = scope.createRefFor("ckbtn")

                scope.constrain(icon, CenterConstraintLambda())
                scope.constrain(rightReference) { AnchorConstraint(1)(this) }
                scope.constrain(name) { RelativeConstraint(icon, 1)(this) }
            }
            else -> {
                val drawScope = arg as DrawScope
                // The gradient fades from light blue to transparent over exactly the 82 dp band it
                // fills, and a white rect covers the rest. At density 2 on a 600 px tall canvas,
                // the band is 164 px and the white part starts at y = 164 with height 436.
                with(drawScope) {
                    // 顶部渐变
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFDDEBFF), Color.Transparent
                            ), 0f, endY = 82.dp.toPx()
                        ),
                        size = size.copy(height = 82.dp.toPx())
                    )

                    drawRect(
                        color = Color.White,
                        topLeft = Offset(0f,82.dp.toPx()),
                        size = size.copy(height = size.height - 82.dp.toPx())
                    )
                }
            }
        }
        return Unit
    }

}
