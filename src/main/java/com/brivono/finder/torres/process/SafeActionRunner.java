package com.brivono.finder.torres.process;

import kotlin.Unit;

import functions.NoArgAction;

public final class SafeActionRunner implements NoArgAction {
    public final int mode;
    public final NoArgAction action;
    public SafeActionRunner(NoArgAction action, int mode) { this.mode = mode; this.action = action; }
    @Override public Object invoke() {
        // Only mode 0 tolerates a null action. Any other mode throws NullPointerException on null.
        if (mode == 0) {
            if (action != null) action.invoke();
            return Unit.INSTANCE;
        } else {
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
