package com.brivono.finder.torres.distance;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Zoom-out button action. Each invoke starts a new camera block in scope and returns Unit.
 */
public final class ZoomOutAction implements Function0 {

    public final CameraPositionState cameraState;
    public final CoroutineScope scope;

    public ZoomOutAction(CoroutineScope scope, CameraPositionState cameraState) {
        this.scope = scope;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke() {
        // Reading LocalState runs MapDistanceActivity's static initialization if it has not run
        // yet.
        ProvidableCompositionLocal<MapDistanceViewModel> local = MapDistanceActivity.LocalState;
        MapDistanceActivity$MapButton$1$1$2$1$1 block = new MapDistanceActivity$MapButton$1$1$2$1$1(cameraState, null);
        // Launches the camera animation in the given scope
        kotlinx.coroutines.f.b(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
