/*
 * Action with two modes, fixed by which constructor is used. The Function0 constructor gives kind
 * 0: it clears isNavigating, then runs the callback only if SystemInfo.i accepts the fragment's
 * activity. The Context constructor gives kind 1: it logs a measure-distance event and asks
 * MainViewModel to open the standalone distance page, with an ActionDispatcher built from that
 * Context.
 */
package com.brivono.finder.torres.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;

import com.zenralix.matrix.SystemInfo;
import com.brivono.finder.torres.friend.ActionDispatcher;
import com.brivono.finder.torres.simplify.SimplifyActivityUtilsKt;

import kotlin.Unit;

public final class MainDistanceAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Fragment fragment;
    /**
     * This field holds a Function0 for kind 0 and a Context for kind 1, and each branch casts it
     * to match.
     */
    public final Object callback;

    public MainDistanceAction(MainViewModel viewModel, Fragment fragment, kotlin.jvm.functions.Function0 callback) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Here the fragment must be a TrackListFragment, because kind 1 casts it back before calling
     * openPageIfAllowed.
     */
    public MainDistanceAction(TrackListFragment mainFragment, MainViewModel viewModel, Context context) {
        this.kind = 1;
        this.fragment = mainFragment;
        this.viewModel = viewModel;
        this.callback = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // isNavigating is cleared even when the check below skips the callback.
                this.viewModel.isNavigating.setValue(Boolean.FALSE);
        if (SystemInfo.i(this.fragment.getActivity())) {
            ((kotlin.jvm.functions.Function0) this.callback).invoke();
        }
        return Unit.INSTANCE;
            default:
                EventTracker.clearKey(null, "event_measure_distance_click");
        Fragment fragment = this.fragment;
        TrackListFragment mainFragment2 = (TrackListFragment) fragment;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so no page request is made, though the event call
        // above has already run.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        // The page name gets a prefix from the activity, as the metro action in MainActionCallback
        // does.
        String pageName = SimplifyActivityUtilsKt.prefixPageName(activity, "map_distance_measure_page_standalone");
        ActionDispatcher obj = new ActionDispatcher((Context) this.callback, 1);
        MainViewModel viewModel2 = this.viewModel;
        viewModel2.openPageIfAllowed(mainFragment2, pageName, (kotlin.jvm.functions.Function0) obj);
        return Unit.INSTANCE;
        }
    }
}
