/*
 * Wraps a no-argument callback. In mode 0 a null action is skipped, while any other mode calls it
 * directly and throws NullPointerException when it is null.
 */
package com.brivono.finder.torres.process;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SafeActionRunner implements Function0 {
    public final int mode;
    public final Function0 action;
    public SafeActionRunner(Function0 action, int mode) { this.mode = mode; this.action = action; }
    @Override public Object invoke() {
        if (mode == 0) {
            if (action != null) action.invoke();
            return Unit.INSTANCE;
        } else {
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
