/*
 * Bundles two unrelated no-argument callbacks in one Function0 and picks the behaviour by kind, so
 * the three Object fields are cast to different types in each branch. Kind 0 is the callback
 * PagerNextAction hands to showSplashAd: it hides the guide overlay and may then run the finish
 * action. Any other kind closes the rating dialog backed by MapDistanceState, either finishing the
 * activity after a submission or clearing the form first.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.MutableState;

import com.zenralix.matrix.SystemInfo;

import rating.ui.MapDistanceState;

public final class DismissGuideAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    /**
     * IntroduceViewModel for kind 0 and MapDistanceState otherwise; pairing a kind with the wrong
     * object fails with ClassCastException inside invoke.
     */
    public final java.lang.Object state;
    /**
     * A WeakReference to the activity for kind 0, a Context for any other kind.
     */
    public final java.lang.Object target;
    /**
     * A ComposeActionLambda for kind 0, the dialog's MutableState<Boolean> for any other kind.
     */
    public final java.lang.Object callback;

    public DismissGuideAction(java.lang.Object state, int kind, java.lang.Object target, java.lang.Object callback) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.callback = callback;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0: {
                final IntroduceViewModel viewModel = (IntroduceViewModel) this.state;
                final java.lang.ref.WeakReference activityRef = (java.lang.ref.WeakReference) this.target;
                final com.brivono.finder.torres.ads.compose.ComposeActionLambda onFinish = (com.brivono.finder.torres.ads.compose.ComposeActionLambda) this.callback;
                // The overlay is hidden first, so it is cleared even when the check below skips
                // onFinish.
                viewModel.getGuideVisible().setValue(java.lang.Boolean.FALSE);
                // Gives null once the activity has been collected, and that null is passed
                // straight on to SystemInfo.i.
                final android.app.Activity activity = (android.app.Activity) activityRef.get();
                if (SystemInfo.i(activity)) {
                    onFinish.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final MapDistanceState distanceState = (MapDistanceState) this.state;
                final android.content.Context context = (android.content.Context) this.target;
                final androidx.compose.runtime.MutableState<java.lang.Boolean> dialogState = (MutableState) this.callback;
                // After a submission an Activity context is finished and the method returns early,
                // so the form fields and the dialog state are left as they are.
                if (distanceState.submitted.getValue().booleanValue()) {
                    // A non-Activity context falls through to the reset below, even after a
                    // submission.
                    if (!(context instanceof android.app.Activity)) {
                    } else {
                        final android.app.Activity activity2 = (android.app.Activity) context;
                        activity2.finish();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Restores an empty form and marks the rating guide as shown before this dialog is
                // closed.
                distanceState.ratingStars.setFloatValue(0.0f);
                distanceState.feedback.setValue("");
                distanceState.submitted.setValue(java.lang.Boolean.FALSE);
                distanceState.hasShown.setValue(java.lang.Boolean.TRUE);
                dialogState.setValue(java.lang.Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
