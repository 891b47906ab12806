/*
 * Runs one of four callbacks chosen by kind: clearing a permission flag, casting target to
 * GeofenceManager, moving a map camera, or painting a Drawable across a DrawScope. Every branch
 * returns Unit.
 */
package com.brivono.finder.torres.alert

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.graphics.drawable.updateBounds
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.alert.geofence.GeofenceManager

internal class AlertStateLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Only a true result clears needBackgroundPermission; false leaves it unchanged.
                if (arg as Boolean) {
                    (target as AlertAreaModel).needBackgroundPermission.value = false
                }
            }

            1 -> {
                target as GeofenceManager
            }

            2 -> {
                val cameraPositionState = arg as CameraPositionState
                // Centers the camera on the LatLng held in target, at zoom level 5.
                cameraPositionState.position = CameraPosition.fromLatLngZoom(
                    (target as MutableState<LatLng>).value, 5f,
                )
            }

            else -> {
                arg as DrawScope
                val drawable = target as Drawable?
                drawable?.updateBounds(
                    0, 0, arg.size.width.toInt(),
                    arg.size.height.toInt(),
                )
                drawable?.draw(
                    arg.drawContext.canvas.nativeCanvas,
                )
            }
        }
        return Unit
    }
}
