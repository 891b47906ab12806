/*
 * Wraps five small no-argument actions in one Function0 and picks one by the kind tag fixed at
 * construction. invoke casts the captured target to the type that kind expects and returns a boxed
 * Boolean, a Float, or Unit for the cases that only have side effects.
 */
package com.brivono.finder.torres.ads.compose;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.distance.MapDistanceViewModel;
import com.brivono.finder.torres.subway.SubwayMapActivity;

import java.util.Collection;

import rating.ui.MapDistanceState;

public final class AdsActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 are explicit, and every other value falls to the
     * MapDistanceState rating check.
     */
    public final int kind;
    public final Object target;

    public AdsActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        float f = 1.0f;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // A null error fails instanceof, so an absent error yields false.
                return (Throwable) ((AdLoadState) target).error.getValue() instanceof BlackListException;
            case 1:
                AlertAreaModel.AlertAction.RefreshAction refreshAction = AlertAreaModel.AlertAction.RefreshAction.INSTANCE;
                ((AlertAreaModel) target).sendAction(refreshAction);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Example: an empty lines collection gives 0.6, and any non-empty one gives 1.0.
                return ((Collection) ((MapDistanceViewModel) target).linesInfo.getValue().lines).isEmpty() ? 0.6f : f;
            case 3:
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                Intent intent = new Intent(fragmentActivity, SubwayMapActivity.class);
                // If a SubwayMapActivity is already in the task, CLEAR_TOP finishes the activities
                // above it instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragmentActivity.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            default:
                return ((MapDistanceState) target).ratingStars.getFloatValue() >= 1.0f;
        }
    }
}
