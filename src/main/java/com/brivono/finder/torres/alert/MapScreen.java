package com.brivono.finder.torres.alert;

import functions.NoArgAction;
import kotlin.Unit;

/**
 * Runs the wrapped action once per invoke, the same for every kind. Its result is dropped and Unit
 * is returned.
 */
public final class MapScreen implements NoArgAction {
    public final int kind;
    public final NoArgAction action;

    public MapScreen(NoArgAction noArgAction, int kind) {
        this.kind = kind;
        this.action = noArgAction;
    }

    @Override
    public final Object invoke() {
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
