/*
 * Replays a composable on a stored receiver; in four branches it needs only a Composer and flags,
 * and in one it also takes a MutableState. The index chosen at construction fixes the target for
 * the life of the instance. invoke casts the Composer, unboxes the Integer only to reject null,
 * and forwards the changed flags with bit 1 set. Every branch returns Unit.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.weather.MainWeatherFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import rating.ui.RatingDialogPage;

/**
 * Restart callback. Index 0 calls AlertUserHistoryPage.Content, 1 AddFriendGuideDialog, 2
 * TrafficFlowPage.Content and 3 WeatherCard1. Any other index calls the static RatingInputEditText
 * with a MutableState receiver.
 */
public final class AlertHistoryFooterAction implements Function2 {
    /**
     * Flags from the first call, ORed with 1 and passed through updateChangedFlags each time
     * invoke re-runs the target.
     */
    public final int changedFlags;
    public final int index;
    public final Object receiver;

    public AlertHistoryFooterAction(Object obj, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ((AlertUserHistoryPage) this.receiver).Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((TrackListFragment) this.receiver).AddFriendGuideDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((TrafficFlowPage) this.receiver).Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ((MainWeatherFragment) this.receiver).WeatherCard1(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Here the receiver is the state handed to a static call rather than the object
                // whose method runs, so it must be a MutableState or the cast fails.
                Object obj3 = this.receiver;
                MutableState mutableState = (MutableState) obj3;
                RatingDialogPage.RatingInputEditText(mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
