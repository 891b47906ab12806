/*
 * A click handler that sends CloseAction to the alert model only while the held State reads false;
 * when it reads true, nothing happens.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.State;

import com.brivono.finder.torres.alert.AlertAreaModel;

import kotlin.Unit;

public final class AlertDismissAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AlertAreaModel model;
    /**
     * Read at click time rather than at construction, so the current value decides; it must hold a
     * Boolean.
     */
    public final State expandedState;

    public AlertDismissAction(AlertAreaModel alertAreaModel, State state) {
        this.model = alertAreaModel;
        this.expandedState = state;
    }

    @Override
    public final Unit invoke() {
        if (!((Boolean) this.expandedState.getValue()).booleanValue()) {
            AlertAreaModel.AlertAction.CloseAction closeAction = AlertAreaModel.AlertAction.CloseAction.INSTANCE;
            this.model.sendAction(closeAction);
        }
        return Unit.INSTANCE;
    }
}
