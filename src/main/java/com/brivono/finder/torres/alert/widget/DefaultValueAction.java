package com.brivono.finder.torres.alert.widget;

import app.addfriend.ui.AddFriendDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback whose result depends on kind: 0 gives Unit, 2 a new AddFriendDialog, and
 * any value outside 0 to 3 the set of 1, 2, 3 and 4.
 */
public final class DefaultValueAction implements Function0 {
    public final int kind;

    public DefaultValueAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                throw null;
            case 2:
                // Each call creates a fresh dialog, and nothing is cached.
                return new AddFriendDialog();
            case 3:
                throw null;
            default:
                return kotlin.collections.SetsKt.setOf(new Integer[]{1, 2, 3, 4});
        }
    }
}
