/*
 * Wraps a captured object as a no-argument Kotlin function picked by caseId. The function either
 * answers a yes/no question about UI state or performs a one-off action. The checks cover a
 * non-null ad value, a non-empty distance line list, a visible QR hint and QR visibility. The
 * actions dismiss an alert area and close the notification screen.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.State;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.distance.MapDistanceViewModel;
import com.brivono.finder.torres.notification.OpenNotificationActivity;
import com.brivono.finder.torres.share.QrViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import rating.ui.MapDistanceState;

import java.util.Collection;

public final class StateCheckAction implements Function0 {
    public final int caseId;
    public final Object target;

    public StateCheckAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // This is true as soon as any value is present, and only false for null.
                return Boolean.valueOf(((AdLoadState) target).getValue() != null);
            case 1:
                AlertAreaModel.AlertAction.DismissAction dismissAction = AlertAreaModel.AlertAction.DismissAction.INSTANCE;
                ((AlertAreaModel) target).sendAction(dismissAction);
                return Unit.INSTANCE;
            case 2:
                // The lines list is read at the moment of the call, so an empty list gives false.
                // For example, two lines give true.
                return Boolean.valueOf(!((Collection) ((MapDistanceViewModel) target).linesInfo.getValue().lines).isEmpty());
            case 3:
                ((OpenNotificationActivity) target).finish();
                return Unit.INSTANCE;
            case 4:
                return Boolean.valueOf(((QrViewModel.HintInfo) ((State) target).getValue()).isShow);
            // Any caseId above 4, or a negative one, returns the QR visibility value.
            default:
                Boolean bool = (Boolean) ((QrViewModel) target).isVisible().getValue();
                // Unboxing makes a null visibility value throw NullPointerException rather than
                // return null.
                bool.booleanValue();
                return bool;
        }
    }
}
