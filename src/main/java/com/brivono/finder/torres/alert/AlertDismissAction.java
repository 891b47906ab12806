/*
 * Runs one of two dismiss actions chosen by kind: it either sends the back event to the alert view
 * model, or closes an ad dialog and calls resetShows on the ad session gate.
 */
package com.brivono.finder.torres.alert;

import androidx.fragment.app.DialogFragment;

import app.ads2.AdDialogFragment;
import app.ads2.AdSessionGate;
import com.brivono.finder.torres.news.NewsWebActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertDismissAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public AlertDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((AlertAreaViewModel) this.target).dispatchEvent(AlertAreaViewModel.AlertAreaAction.BACK.INSTANCE);
                return Unit.INSTANCE;
            default:
                DialogFragment dialogFragment = (AdDialogFragment) this.target;
                // A null target skips only the dismiss. dismissAllowingStateLoss avoids the
                // exception that dismiss throws after the host has saved its state.
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
                // Runs whether or not there was a dialog to close.
                AdSessionGate.INSTANCE.resetShows();
                return Unit.INSTANCE;
        }
    }
}
