/*
 * Dispatches four click handlers from one Function0 by kind, casting owner and payload to whatever
 * that branch expects. Kind 0 schedules a permission guide action on the view model's handler,
 * kind 1 opens the search-by-number page from the track list, kind 2 opens alert history, and any
 * other kind closes the notifications dialog and runs its allow callback.
 */
package com.brivono.finder.torres.guide;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;

import com.brivono.finder.torres.alert.history.AlertHistoryActivity;
import com.brivono.finder.torres.main.MainClickAction;
import com.brivono.finder.torres.main.MainViewModel;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.simplify.SimplifyActivityUtilsKt;

public final class GuideClickAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final java.lang.Object owner;
    public final java.lang.Object payload;

    public GuideClickAction(int kind, java.lang.Object owner, java.lang.Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0: {
                final PermissionViewModel viewModel = (PermissionViewModel) this.owner;
                final com.brivono.finder.torres.ads.compose.PermissionGuideAction action = (com.brivono.finder.torres.ads.compose.PermissionGuideAction) this.payload;
                // Holds the time since the view model's last timestamp and then becomes the wait
                // still owed: with a delay of 1000 ms and 300 ms elapsed the action is posted for
                // 700 ms, and with 1500 ms elapsed it is posted with 0.
                long startTime = java.lang.System.currentTimeMillis() - viewModel.getLastTimestamp();
                if (startTime < viewModel.getDelayMillis()) {
                    startTime = viewModel.getDelayMillis() - startTime;
                } else {
                    startTime = 0;
                }
                viewModel.getHandler().postDelayed(action::invoke, startTime);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                EventTracker.logEvent(null, "event_search_by_number_click");
                final TrackListFragment fragment = (TrackListFragment) this.owner;
                // The event is logged before this check, so a fragment with no activity still
                // records the click but opens nothing.
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    final String pageName = SimplifyActivityUtilsKt.prefixPageName(activity, "search_by_number_page_standalone");
                    // This MainClickAction is the action openPageIfAllowed receives for opening
                    // the page.
                    final MainClickAction onOpen = new MainClickAction(1, fragment, activity);
                    ((MainViewModel) this.payload).openPageIfAllowed(fragment, pageName, onOpen);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final MainMapViewModel mapViewModel = (MainMapViewModel) this.owner;
                final MainMapViewModel.MapAction.AlertHistoryAction action2 = (MainMapViewModel.MapAction.AlertHistoryAction) this.payload;
                final Context context = action2.getCxt();
                // Throws NullPointerException when owner is null, before any intent is built.
                mapViewModel.getClass();
                final Intent intent = new Intent(context, AlertHistoryActivity.class);
                // setFlags replaces any flags already set; CLEAR_TOP brings an existing
                // AlertHistoryActivity in the task to the top and clears the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final kotlin.jvm.functions.Function0 onAllow = (kotlin.jvm.functions.Function0) this.owner;
                final androidx.compose.runtime.MutableState<java.lang.Boolean> dialogState = (MutableState) this.payload;
                // The dialog is closed before onAllow runs, and the event is logged only after
                // onAllow returns without throwing.
                dialogState.setValue(java.lang.Boolean.FALSE);
                onAllow.invoke();
                EventTracker.logEvent(null, "event_notifications_guide_allow_click");
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
