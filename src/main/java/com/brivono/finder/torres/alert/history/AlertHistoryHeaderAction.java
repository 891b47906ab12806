/*
 * Restarts one of two composables that take a Modifier plus a second argument, using the receiver,
 * modifier, second argument and changed flags captured when the composable first ran. invoke
 * checks the Integer for null, and the index then decides whether state is read as a view model or
 * as a MutableState.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.friend.AddFriendActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Index 0 restarts AlertUserHistoryPage.Center with an AlertHistoryViewModel. Any other index
 * restarts AddFriendActivity.EditText with a MutableState. state is held as Object and cast per
 * branch.
 */
public final class AlertHistoryHeaderAction implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final int index;
    public final Object receiver;
    public final Object state;

    public AlertHistoryHeaderAction(Object obj, Modifier modifier, Object obj2, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.modifier = modifier;
        // The value stored here must be an AlertHistoryViewModel when index is 0 and a
        // MutableState otherwise, or the cast in invoke throws.
        this.state = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProvidableCompositionLocal providableCompositionLocal;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.index) {
            case 0:
                ((AlertUserHistoryPage) this.receiver).Center(this.modifier, (AlertHistoryViewModel) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            default:
                providableCompositionLocal = AddFriendActivity.LocalFriendViewModel;
                ((AddFriendActivity) this.receiver).EditText(this.modifier, (MutableState) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
