/*
 * Action whose two fields swap roles by kind. Kind 0 logs a friend-details event and asks
 * MainViewModel to open the friend-details page for a TrackListFragment. Any other kind sets a
 * MutableState to false and then runs a Function0.
 */
package com.brivono.finder.torres.main;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;

import kotlin.Unit;

public final class MainFriendDetailsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * For kind 0 this holds a TrackListFragment; for other kinds it holds a Function0.
     */
    public final Object fragment;
    public final Object target;

    public MainFriendDetailsAction(int kind, Object fragment, Object target) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            EventTracker.clearKey(null, "event_friend_details_click");
        final TrackListFragment trackListFragment = (TrackListFragment) this.fragment;
        final FragmentActivity activity = trackListFragment.getActivity();
        // A detached fragment opens nothing; the event call above has already run.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        final androidx.activity.b_2 action = new androidx.activity.b_2(activity, 5);
        ((MainViewModel) this.target).openPageIfAllowed(trackListFragment, "main_friend_details_page_standalone", action);
        return Unit.INSTANCE;
        default:
            ((MutableState) this.target).setValue(Boolean.FALSE);
        ((kotlin.jvm.functions.Function0) this.fragment).invoke();
        return Unit.INSTANCE;
        }
    }
}
