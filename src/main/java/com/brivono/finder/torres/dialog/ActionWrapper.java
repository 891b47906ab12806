/*
 * Wraps a no-argument callback as a Function0 that runs it and yields Unit.
 */
package com.brivono.finder.torres.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(Function0 noArgAction, int n) {
        this.kind = n;
        this.action = noArgAction;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        // Every kind value, 0 included, runs the action once and returns Unit, so kind does not
        // change the outcome.
        switch (this.kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
