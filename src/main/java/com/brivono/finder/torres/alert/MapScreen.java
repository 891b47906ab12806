/*
 * Wraps a no-argument action, so invoking the wrapper runs the action and returns Unit.
 */
package com.brivono.finder.torres.alert;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MapScreen implements Function0 {
    public final int kind;
    public final Function0 action;

    public MapScreen(Function0 noArgAction, int kind) {
        this.kind = kind;
        this.action = noArgAction;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind does not change behaviour, and the wrapped
        // action's own result is discarded.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
