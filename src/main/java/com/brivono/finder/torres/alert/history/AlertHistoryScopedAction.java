/*
 * Restarts one of three composables, each of which takes a single extra argument: a Modifier, a
 * box scope or a guide step. The caller stores that argument in state next to the receiver, and
 * invoke casts both to the types the selected branch needs. The flags are forwarded with bit 1
 * set; none of the branches pass a default mask.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.map.MainContentPage;
import kotlin.jvm.functions.Function2;
import model.GuideStep;
import kotlin.Unit;

/**
 * Index 0 restarts TitleBarDivider with a Modifier, and 1 restarts TrackListFragment.Loading with
 * a BoxScopeInstance. Any other value restarts AddMarkerLayout with a GuideStep, and state must
 * match the branch.
 */
public final class AlertHistoryScopedAction implements Function2 {
    /**
     * Changed bits from the first call, re-sent with bit 1 set so that the restart is forced.
     */
    public final int changedFlags;
    public final int index;
    public final Object receiver;
    public final Object state;

    /**
     * Argument order differs from the sibling actions: changed flags come first and the index
     * third. For example, new AlertHistoryScopedAction(flags, page, 0, modifier) selects
     * TitleBarDivider.
     */
    public AlertHistoryScopedAction(int i, Object obj, int i2, Object obj2) {
        this.index = i2;
        this.receiver = obj;
        this.state = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // Unboxed or queried only to fail on null in each branch; its numeric value is never read.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                AlertHistoryPage alertHistoryPage = (AlertHistoryPage) this.receiver;
                Modifier modifier = (Modifier) this.state;
                alertHistoryPage.TitleBarDivider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                ((TrackListFragment) this.receiver).Loading((BoxScopeInstance) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // intValue, like getClass in the other branches, throws NullPointerException if
                // the Integer is null.
                num.intValue();
                MainContentPage mainContentPage = (MainContentPage) this.receiver;
                GuideStep guideStep = (GuideStep) this.state;
                // The flags are computed into a local before the call, with the same result as the
                // inline form used above.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                mainContentPage.AddMarkerLayout(guideStep, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
