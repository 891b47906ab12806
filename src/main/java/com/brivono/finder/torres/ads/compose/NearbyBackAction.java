/*
 * Wraps a captured object as a no-argument Kotlin function picked by caseId. It tests whether an
 * ad holder's error is a blacklist error, sends a back press for the nearby places screen, or
 * clears a boolean Compose state.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.MutableState;

import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NearbyBackAction implements Function0 {
    public final int caseId;
    public final Object target;

    public NearbyBackAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // instanceof is false for null, so this returns false both when there is no error
                // and when the error is of another type.
                return Boolean.valueOf(((AdLoadStateHolder) target).errorState.getValue() instanceof BlackListException);
            case 1:
                ((NearbyPlacesActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                // Any caseId other than 0 or 1 sets the target state to false, which triggers a
                // recomposition of anything reading it.
                Boolean bool = Boolean.FALSE;
                ((MutableState) target).setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
