/*
 * A Function0 that runs a stored action and returns Unit, with kind deciding whether a null action
 * is tolerated.
 */
package com.brivono.finder.torres.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    public ConditionalInvoker(Function0 noArgAction, int n) {
        this.kind = n;
        this.action = noArgAction;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 checks for null; any other kind calls the action directly, so a null action
        // there throws NullPointerException.
        switch (this.kind) {
            case 0: {
                // the action is optional in this variant
                Function0 noArgAction = this.action;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
