/*
 * Function0 that, when invoked, launches a coroutine in the stored scope to run a ZoomInStep built
 * for the stored camera state. It returns Unit at once, without waiting for that coroutine to
 * finish.
 */
package com.brivono.finder.torres.distance;

import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ZoomInAction implements Function0 {

    public final CameraPositionState cameraState;
    public final CoroutineScope scope;

    public ZoomInAction(CoroutineScope scope, CameraPositionState cameraState) {
        this.scope = scope;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke() {
        // A new ZoomInStep is created on every invocation, so repeated invocations each launch
        // their own coroutine against the same camera state.
        ZoomInStep block = new ZoomInStep(cameraState);
        // Launches the camera animation in the given scope
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> block.invoke(continuation));
        return Unit.INSTANCE;
    }
}
