/*
 * Wraps a captured object as a no-argument Kotlin function whose meaning depends on caseId. It
 * either reports whether an ad holder has an error, runs an optional action, or runs whatever
 * action a Compose State currently holds.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeCallback implements Function0 {
    public final int caseId;
    public final Object target;

    public ComposeCallback(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // This returns true whenever any error value is present, whatever its type.
                return Boolean.valueOf(((AdLoadStateHolder) target).errorState.getValue() != null);
            case 1:
                Function0 noArgAction = (Function0) target;
                // A null action is tolerated and skipped, and the call still returns Unit.
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function0) ((State) target).getValue()).invoke();
                return Unit.INSTANCE;
        }
    }
}
