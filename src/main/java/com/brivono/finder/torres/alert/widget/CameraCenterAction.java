package com.brivono.finder.torres.alert.widget;

import android.graphics.Point;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.maps.android.compose.CameraPositionState;
import com.brivono.finder.torres.alert.AlertAreaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that marks the area active and, on first use, stores where the camera target sits
 * on screen in the model.
 */
public final class CameraCenterAction implements Function0<Unit> {
    public final AreaMap areaMap;
    public final CameraPositionState cameraPositionState;
    public final AlertAreaModel alertAreaModel;
    public final MutableState activeState;

    public CameraCenterAction(AreaMap areaMap, CameraPositionState cameraPositionState, AlertAreaModel alertAreaModel, MutableState mutableState) {
        this.areaMap = areaMap;
        this.cameraPositionState = cameraPositionState;
        this.alertAreaModel = alertAreaModel;
        this.activeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The active flag is set before any check, so it turns true even when no position can be
        // recorded.
        this.activeState.setValue(Boolean.TRUE);
        this.areaMap.getClass();
        AlertAreaModel alertAreaModel = this.alertAreaModel;
        MutableFloatState mutableFloatState = alertAreaModel.getMapZoom();
        // Record the camera target's screen position only once.
        if (mutableFloatState.getFloatValue() == 0.0f) {
            // Until a map and a projection exist, nothing is stored and mapZoom stays 0, so the
            // next call tries again. A target at screen y 0 also leaves 0, so it is read again on
            // every call.
            CameraPositionState cameraPositionState = this.cameraPositionState;
            Projection projection = cameraPositionState.getProjection();
            if (projection != null) {
                Point screenLocation = projection.toScreenLocation(cameraPositionState.getPosition().target);
                if (screenLocation != null) {
                    int x = screenLocation.x;
                    Point point = alertAreaModel.getScreenCenter();
                    point.x = x;
                    int y = screenLocation.y;
                    point.y = y;
                    // centerY is written last, after both coordinates. For example, a target at
                    // (540, 960) gives screenCenter (540, 960) and mapZoom 960f.
                    mutableFloatState.setFloatValue(y);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
