package com.brivono.finder.torres.friend;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Every call ends in a NullPointerException, so this action never returns a value.
 */
public final class AddFriendLocalThrower implements kotlin.jvm.functions.Function0 {
    @Override // functions.NoArgAction
    public final Object invoke() {
        ProvidableCompositionLocal<AddFriendViewModel> providableCompositionLocal = AddFriendActivity.LocalFriendViewModel;
        // Throwing null in Java raises a NullPointerException with no message.
        throw null;
    }
}
