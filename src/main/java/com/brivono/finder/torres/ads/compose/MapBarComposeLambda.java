/*
 * Re-runs one of two composables with captured arguments when Compose recomposes their scope. Case
 * 0 rebuilds the express ad scaffold from an ad load state holder, a Modifier and a composable
 * content function. Every other caseId redraws the main map bottom page content using its view
 * model and host activity. Both branches force bit 0 of the stored changed mask before calling.
 */
package com.brivono.finder.torres.ads.compose;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.map.MainBottomPage;
import com.brivono.finder.torres.map.MainMapViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MapBarComposeLambda implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public MapBarComposeLambda(Object first, Object second, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The Integer argument from Compose is only checked for type and null, and its value is not
     * read.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (caseId) {
            case 0:
                // The OR sets the force bit; for example, changed = 0 gives 1 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                // This is the content composable that the scaffold hosts, passed through as stored
                // in third.
                Function2 composeFunction2 = (Function2) third;
                ExpressViewKt.ExpressAdViewScaffold((AdLoadStateHolder) first, modifier, composeFunction2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any caseId other than 0 falls here, so first must be a MainBottomPage, second its
            // view model and third an Activity.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MainMapViewModel mainMapViewModel = (MainMapViewModel) second;
                ((MainBottomPage) first).OnContentLayout(mainMapViewModel, (Activity) third, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
