/*
 * Wraps one of three click handlers for the alert screens behind a Function0, with kind choosing
 * the handler. The state holds either the selected area or a visibility flag that the handler
 * lowers.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.MutableState;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertActionCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final MutableState state;

    public AlertActionCallback(Object target, MutableState mutableState, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((AlertAreaViewModel) this.target).dispatchEvent(new AlertAreaViewModel.AlertAreaAction.DETAILS((AlertArea) this.state.getValue()));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                Boolean bool = Boolean.FALSE;
                // The flag is cleared before the wrapped action runs, so that action already sees
                // it false; the cancel branch below lowers it only after sending.
                mutableState.setValue(bool);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((AlertAreaModel) this.target).sendAction(AlertAreaModel.AlertAction.CancelAction.INSTANCE);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
