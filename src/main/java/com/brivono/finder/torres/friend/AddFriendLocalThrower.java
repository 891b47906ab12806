/*
 * Callback that throws a NullPointerException every time it is invoked, because Java raises that
 * for throw null.
 */
package com.brivono.finder.torres.friend;

public final class AddFriendLocalThrower implements kotlin.jvm.functions.Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw null;
    }
}
