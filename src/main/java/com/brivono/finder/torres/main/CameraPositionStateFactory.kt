/*
 * Supplies a new CameraPositionState on each invocation, applying the stored initializer to it
 * before returning; usable wherever a no-argument factory is expected.
 */
package com.brivono.finder.torres.main

import com.google.maps.android.compose.CameraPositionState
import kotlin.jvm.internal.Lambda

class CameraPositionStateFactory(private val initializer: (CameraPositionState) -> Unit) : Lambda<CameraPositionState>(0),
    () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        return CameraPositionState().apply {
            initializer.invoke(this)
        }
    }
}
