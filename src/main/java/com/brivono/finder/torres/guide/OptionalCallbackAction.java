/*
 * Runs a callback that may be null; every kind behaves the same, invoking the callback only when
 * it is non-null and otherwise returning Unit with no effect.
 */
package com.brivono.finder.torres.guide;

import com.brivono.finder.torres.setting.AboutMeActivity;

public final class OptionalCallbackAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Takes the callback first and kind second.
     */
    public OptionalCallbackAction(kotlin.jvm.functions.Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        final kotlin.jvm.functions.Function0 action = this.callback;
        switch (this.kind) {
            case 0: {
                if (action != null) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (action != null) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
