/*
 * Closes an ad dialog and resets ad pacing. It dismisses the dialog if one was given, resets the
 * show count in AdSessionGate, then sets the ad interval for the captured activity and tag.
 */
package com.brivono.finder.torres.main;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdDialogFragment;
import app.ads2.AdLoader2;
import app.ads2.AdSessionGate;

import kotlin.Unit;

public final class DialogDismissAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AdDialogFragment dialog;
    public final FragmentActivity activity;
    public final String tag;

    public DialogDismissAction(AdDialogFragment dialog, FragmentActivity activity, String tag) {
        this.dialog = dialog;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Unit invoke() {
        DialogFragment dialogFragment = this.dialog;
        // The dialog may be null. The reset and the interval update below still run, so pacing is
        // updated even when no dialog was shown.
        if (dialogFragment != null) {
            // dismissAllowingStateLoss does not throw when the activity has already saved its
            // state, which a plain dismiss would.
            dialogFragment.dismissAllowingStateLoss();
        }
        AdSessionGate.INSTANCE.resetShows();
        AdLoader2.INSTANCE.setAdInterval(this.activity, this.tag);
        return Unit.INSTANCE;
    }
}
