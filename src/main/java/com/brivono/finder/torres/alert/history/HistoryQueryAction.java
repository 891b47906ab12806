/*
 * Supplies two no-argument callbacks, selected by which constructor is used. The three-argument
 * form reads two long values from MutableStates and returns the alert DAO's queryAlerts result for
 * them. The two-argument form runs a given action and then sets a flag state to false.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.MutableState;

import com.brivono.finder.torres.database.DatabaseManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HistoryQueryAction implements Function0 {
    public final int index;
    public final Object receiver;
    public final MutableState state;

    /**
     * Sets index 0. The first MutableState supplies queryAlerts' first argument and the second
     * supplies its second; both are read on every invoke, so later state changes are picked up.
     */
    public HistoryQueryAction(AlertHistoryViewModel2 alertHistoryViewModel, MutableState mutableState, MutableState mutableState2) {
        this.index = 0;
        this.state = mutableState;
        this.receiver = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        Object target = this.receiver;
        switch (this.index) {
            case 0:
                // Both states must hold Numbers. Each call fetches the DatabaseManager instance
                // and returns the DAO's result directly.
                long longValue = ((Number) mutableState.getValue()).longValue();
                long longValue2 = ((Number) ((MutableState) target).getValue()).longValue();
                return DatabaseManager.Companion.getInstance().alertDao().queryAlerts(longValue, longValue2);
            default:
                ((Function0) target).invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets index 1 and stores the action as receiver, so invoke runs it and then writes false to
     * the state.
     */
    public HistoryQueryAction(MutableState mutableState, Function0 noArgAction) {
        this.index = 1;
        this.receiver = noArgAction;
        this.state = mutableState;
    }
}
