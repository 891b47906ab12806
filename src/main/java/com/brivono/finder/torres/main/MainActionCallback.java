/*
 * Click callback whose meaning depends on kind, with extra cast to a different type in each
 * branch. Kind 0 logs a metro-lines event and asks MainViewModel to open the standalone metro
 * page. Kind 1 clears the map's ad-loading flag and then runs extra as a Function0. Any other kind
 * finishes a NewsDetailActivity with the current news as its result.
 */
package com.brivono.finder.torres.main;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;

import com.zenralix.matrix.SystemInfo;
import com.brivono.finder.torres.ads.compose.AdsActionLambda;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.news.detail.NewsDetailActivity;
import com.brivono.finder.torres.simplify.SimplifyActivityUtilsKt;

import kotlin.Unit;

public final class MainActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MainActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.kind) {
        case 0:
            // The event call runs before the activity check, so it happens even when the fragment
            // is detached.
            EventTracker.clearKey(null, "event_metro_lines_click");
        TrackListFragment fragment = (TrackListFragment) obj2;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity; the page is then not opened and nothing else
        // happens.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        // prefixPageName derives the page key from the activity; the result goes to
        // openPageIfAllowed as the page name.
        String pageName = SimplifyActivityUtilsKt.prefixPageName(activity, "metro_lines_page_standalone");
        AdsActionLambda action = new AdsActionLambda(activity, 3);
        MainViewModel viewModel = (MainViewModel) obj;
        viewModel.openPageIfAllowed(fragment, pageName, action);
        return Unit.INSTANCE;
        case 1:
            ((MainMapViewModel) obj2).getAdLoading().setValue(Boolean.FALSE);
        ((kotlin.jvm.functions.Function0) obj).invoke();
        return Unit.INSTANCE;
        default:
        NewsDetailActivity activity2 = (NewsDetailActivity) obj2;
        // All of the finishing work is skipped when SystemInfo.i returns false.
        if (SystemInfo.i(activity2)) {
            if (activity2.isFromRecall() || activity2.isFromDeeplink()) {
                // Only recall or deeplink openings start MainTrackListActivity before this
                // activity finishes.
                MainTrackListActivity.Starter.INSTANCE.start(activity2, true, false);
            }
            Intent intent2 = new Intent();
            intent2.putExtra("extra_news_data", activity2.getViewModel().getNewsLiveData().getValue());
            // The result carries the current news state.
            activity2.setResult(Activity.RESULT_OK, intent2);
            // In this branch extra must be a String; in kind 0 it is a MainViewModel and in kind 1
            // a Function0.
            activity2.setClickType((String) obj);
            activity2.finish();
        }
        return Unit.INSTANCE;
        }
    }
}
