package com.brivono.finder.torres.friend;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.main.MainTrackListActivity;
import com.brivono.finder.torres.main.MainViewModel;
import com.brivono.finder.torres.traffic.TrafficFlowActivity;

import java.util.LinkedHashMap;

import news.list.SharedState;

/**
 * Default values chosen by kind. Kinds 0, 1 and 3 always throw, 2 returns four placement names,
 * and any other kind returns a map.
 */
public final class DefaultLocalProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProvidableCompositionLocal<FriendEditViewModel> providableCompositionLocal = FriendEditActivity.LocalViewModel;
                throw null;
            case 1:
                ProvidableCompositionLocal<MainViewModel> mainViewModelLocal = MainTrackListActivity.Companion.getLocalMainViewModel();
                // The message names LocalActivity, although the local read above is
                // LocalMainViewModel.
                throw new NullPointerException("LocalActivity is null");
            case 2:
                // A null shared-state value throws NullPointerException here.
                SharedState.Companion.getInstance().getClass();
                // The four names are kept in page order, 1 through 4.
                return kotlin.collections.ArraysKt.asList(new String[]{"news_details_page1_native_express", "news_details_page2_native_express", "news_details_page3_native_express", "news_details_page4_native_express"});
            case 3:
                ProvidableCompositionLocal<FragmentManager> fragmentManagerLocal = TrafficFlowActivity.LocalFragmentManager;
                throw new IllegalStateException("AlertAreaActivity No fragmentManager found!");
            default:
                // A new empty map is made on every call, so callers never share one.
                return new LinkedHashMap<>();
        }
    }
}
