/*
 * Puts five unrelated callbacks into one function object that takes an untyped argument. kind
 * picks the branch and target supplies the object it acts on. Each branch casts both values to its
 * own expected types, so callers must pair each kind with a matching target and argument. Every
 * branch returns Unit.
 */
package com.brivono.finder.torres.map

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.core.graphics.drawable.updateBounds
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import model.GuideStep
import java.util.ArrayList

// kind selects which of the actions below this instance performs on target
class MapActionHandler(val target:Any?, val kind:Int) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {

        when(kind){
            0->{
                val drawScope = it as DrawScope
                if (target != null) {
                    // 0 dp is 0 px at any density, so the bounds equal the draw area, for example
                    // 0,0 to 48,48 for a 48 px square.
                    val halfSize = with(drawScope) { 0.dp.roundToPx() }
                    (target as Drawable).updateBounds(
                        -halfSize,
                        -halfSize,
                        drawScope.size.width.toInt() + halfSize,
                        drawScope.size.height.toInt() + halfSize
                    )
                    target.draw(drawScope.drawContext.canvas.nativeCanvas)
                }
            }
            1->{
                // A null list is skipped. Otherwise its items are copied into a new ArrayList for
                // the adapter.
                val neGestureSelectionList = it as List<*>?
                neGestureSelectionList?.also {
                    val items = ArrayList<Any?>()
                    items.addAll(neGestureSelectionList)
                    (target as NewsDetailActivity).adapter.setList(items as Collection<Any>)
                }
            }

            2->{
                val cameraPositionState = it as CameraPositionState
                // Jumps the camera, without animation, to the step held in target at a fixed zoom
                // of 18.
                cameraPositionState.position =
                    CameraPosition.fromLatLngZoom(
                        (target as MutableState<GuideStep>).value.latLng,
                        18f
                    )
            }
            3->{
                val constrainScope = it as ConstrainScope
                constrainScope.run {
                    // Places the element 6 dp below the target's bottom and centres it across the
                    // parent.
                    top.linkTo((target as ConstrainedLayoutReference).bottom, 6.dp)
                    centerHorizontallyTo(parent)
                }
            }
            else->{
                // Any kind other than 0 to 3 places target at the origin, mirrored in
                // right-to-left layouts.
                val placementScope = it as Placeable.PlacementScope
                placementScope.run {
                    (target as Placeable).placeRelative(0, 0)
                }
            }
        }
        return Unit
    }
}
