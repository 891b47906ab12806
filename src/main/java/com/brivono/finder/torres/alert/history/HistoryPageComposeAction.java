/*
 * Re-runs one of six composables chosen by index, most of them top-level screens of their
 * activities. The receiver, flags and index are set once in the constructor. invoke casts the
 * Composer, touches the Integer only to throw on null, and forwards the flags with bit 1 set. In
 * the last branch the receiver is a content function rather than a page.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import com.brivono.finder.torres.guide.IntroduceGuideActivity;
import com.brivono.finder.torres.map.MapTypesActivity;
import com.brivono.finder.torres.recall.RecallTestActivity;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.theme.ThemeKt;

public final class HistoryPageComposeAction implements Function2 {
    public final int changedFlags;
    /**
     * Indexes 0 to 4 pick AlertHistoryPage.Content, IntroduceScaffold, onMainLayout, TestScreen
     * and QrCode. Every other value goes to NormalTheme.
     */
    public final int index;
    public final Object receiver;

    public HistoryPageComposeAction(Object obj, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case does its own casts, so a wrong argument type fails only once the matching
        // branch runs.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing with 1 forces the restarted call to run; updateChangedFlags adjusts the
                // remaining bits.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((AlertHistoryPage) this.receiver).Content(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                IntroduceGuideActivity introduceGuideActivity = (IntroduceGuideActivity) this.receiver;
                introduceGuideActivity.IntroduceScaffold(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MapTypesActivity mapTypesActivity = (MapTypesActivity) this.receiver;
                mapTypesActivity.onMainLayout(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((RecallTestActivity) this.receiver).TestScreen(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((ShareSecureCodeActivity) this.receiver).QrCode(composer5, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the receiver is the content function handed to NormalTheme, so it must be a
                // Function2; the theme call is static and has no page object.
                ThemeKt.NormalTheme((Function2) this.receiver, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
