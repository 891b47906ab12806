/*
 * Camera state factory: each call builds a fresh CameraPositionState and runs init on it before
 * returning it.
 */
package com.brivono.finder.torres.country.page

import com.google.maps.android.compose.CameraPositionState

class CountryMapCameraPositionState(private val init: (CameraPositionState) -> Unit) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        return CameraPositionState().apply {
            init.invoke(this)
        }
    }

}
