/*
 * Runs a captured no-argument action if one was given and returns Unit; a null action makes the
 * call do nothing.
 */
package com.brivono.finder.torres.friend;

public final class OptionalActionInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public OptionalActionInvoker(kotlin.jvm.functions.Function0 noArgAction, int kind) {
        this.kind = kind;
        this.action = noArgAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.jvm.functions.Function0 noArgAction = this.action;
        // Both branches perform the same null check and call, so every kind value gives the same
        // result.
        switch (this.kind) {
            case 0:
                if (noArgAction != null) {
                    noArgAction.invoke();
                    break;
                }
                break;
            default:
                if (noArgAction != null) {
                    noArgAction.invoke();
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
