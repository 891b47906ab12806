/*
 * Runs a click action that sends a details event to one of two view models: kind 0 dispatches an
 * AlertArea DETAILS action, and any other kind posts an AlertInfo Details event.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2;
import com.brivono.finder.torres.database.AlertArea;
import com.brivono.finder.torres.database.AlertInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertStateAction implements Function0<Unit> {
    public final int kind;
    public final ViewModel model;
    /**
     * A MutableState holding an AlertArea for kind 0, otherwise the AlertInfo itself.
     */
    public final Object state;

    public AlertStateAction(ViewModel viewModel, Object state, int kind) {
        this.kind = kind;
        this.model = viewModel;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                // The state is read when the action runs, so the area sent is the one current at
                // that moment.
                AlertAreaViewModel.AlertAreaAction.DETAILS showDetailsAction = new AlertAreaViewModel.AlertAreaAction.DETAILS((AlertArea) ((MutableState) state)
                        .getValue());
                ((AlertAreaViewModel) this.model).dispatchEvent(showDetailsAction);
                return Unit.INSTANCE;
            }
            default: {
                AlertHistoryViewModel2.UiEvent.Details details = new AlertHistoryViewModel2.UiEvent.Details((AlertInfo) state);
                AlertHistoryViewModel2 historyViewModel = (AlertHistoryViewModel2) this.model;
                // Rather than through a dispatch call, the event is delivered by setting the value
                // of the holder returned by getUiEvents.
                historyViewModel.getUiEvents().setValue(details);
                return Unit.INSTANCE;
            }
        }
    }
}
