/*
 * Factory that creates a fresh CameraPositionState and runs the supplied receiver block on it.
 */
package com.brivono.finder.torres.distance

import com.google.maps.android.compose.CameraPositionState

class CameraPositionInit(private val init: CameraPositionState.() -> Unit) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState = CameraPositionState().also {
        it.init()
    }

}
