/*
 * Handles the "not interested" click in NewsOperatorBottomDialog. When the dialog has a target id,
 * it starts a coroutine carrying that id in the dialog's lifecycle scope, then clears an analytics
 * key and closes the dialog.
 */
package com.brivono.finder.torres.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.EventTracker;

import kotlinx.coroutines.BuildersKt;

public final class NotInterestedClickListener implements View.OnClickListener {
    public final NewsOperatorBottomDialog dialog;

    public NotInterestedClickListener(NewsOperatorBottomDialog newsOperatorBottomDialog) {
        this.dialog = newsOperatorBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        NewsOperatorBottomDialog newsOperatorBottomDialog = this.dialog;
        String string = newsOperatorBottomDialog.targetId;
        // A null targetId skips the coroutine, but the key is still cleared and the dialog still
        // dismissed.
        if (string != null) {
            // Launched with the default context and start mode in the dialog's lifecycle scope, so
            // the coroutine is cancelled when that lifecycle is destroyed.
            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(newsOperatorBottomDialog), null, null,
                    new NewsOperatorBottomDialog$initListener$1$1$1(string, null), 3, null);
        }
        EventTracker.clearKey(null, "event_not_interested_click");
        newsOperatorBottomDialog.dismiss();
    }
}
