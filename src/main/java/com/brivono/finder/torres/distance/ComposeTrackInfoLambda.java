/*
 * Function2 that re-runs one of two composables, each taking the stored activity as receiver and
 * the stored data as argument. Kind 0 calls TrackFriendHeadPortraitMark on a MapDistanceActivity
 * with a TrackUserInfo, and any other kind calls composeContent on a SelectCityActivity with a
 * SelectCityViewModel. The activity is typed as AppCompatActivity and the data as Object, so both
 * are narrowed by casts, chosen by kind, when invoked.
 */
package com.brivono.finder.torres.distance;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.subway.SelectCityActivity;
import com.brivono.finder.torres.subway.SelectCityViewModel;

import tracking.nano.Track;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeTrackInfoLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final AppCompatActivity activity;
    public final Object data;
    public final int flags;

    public ComposeTrackInfoLambda(AppCompatActivity activity, Object data, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object o = data;
        AppCompatActivity a = activity;
        int f = flags;
        int k = kind;
        Composer c = (Composer) p0;
        Integer i = (Integer) p1;
        switch (k) {
            case 0:
                MapDistanceActivity f2 = (MapDistanceActivity) a;
                i.intValue();
                // With stored flags 8 the input here is 9, because the lowest bit is set before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.TrackFriendHeadPortraitMark((Track.TrackUserInfo) o, c, changed);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, so the activity must be a
            // SelectCityActivity and the data a SelectCityViewModel.
            default:
                SelectCityActivity f3 = (SelectCityActivity) a;
                i.intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f3.composeContent((SelectCityViewModel) o, c, changed2);
                return Unit.INSTANCE;
        }
    }
}
