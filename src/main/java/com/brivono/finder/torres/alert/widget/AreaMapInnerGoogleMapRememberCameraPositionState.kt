/*
 * Each call creates a new CameraPositionState, hands it to the block for setup, then returns it.
 */
package com.brivono.finder.torres.alert.widget

import com.google.maps.android.compose.CameraPositionState

class AreaMapInnerGoogleMapRememberCameraPositionState(private val block: (CameraPositionState) -> Unit) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val pos: CameraPositionState = CameraPositionState()
        block.invoke(pos)
        return pos
    }

}
