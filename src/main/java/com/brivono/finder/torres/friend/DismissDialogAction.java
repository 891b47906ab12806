/*
 * Finishes a submit dialog: it clears the edit view model's submitting flag, then runs the
 * captured callback only when the weakly referenced activity is still alive.
 */
package com.brivono.finder.torres.friend;

import android.app.Activity;

import com.zenralix.matrix.SystemInfo;

import java.lang.ref.WeakReference;

public final class DismissDialogAction implements kotlin.jvm.functions.Function0 {
    public final WeakReference activityRef;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final FriendEditViewModel viewModel;

    public DismissDialogAction(FriendEditViewModel friendEditViewModel, WeakReference weakReference, kotlin.jvm.functions.Function0 addFriendCallback) {
        this.viewModel = friendEditViewModel;
        this.activityRef = weakReference;
        this.onDismiss = addFriendCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is cleared first and unconditionally, so it resets even when the activity is
        // gone and the callback is skipped.
        this.viewModel.getSubmitting().setValue(Boolean.FALSE);
        if (SystemInfo.isActivityAlive((Activity) this.activityRef.get())) {
            this.onDismiss.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
