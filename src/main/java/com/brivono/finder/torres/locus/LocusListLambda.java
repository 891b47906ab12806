/*
 * Compose restart lambda that runs MapLocusPage.displayLocusDataView again with the captured list
 * and flags. It takes the Composer from the first invoke argument and ignores the second.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class LocusListLambda implements kotlin.jvm.functions.Function2 {
    public final MapLocusPage page;
    public final List items;
    public final int flags;

    public LocusListLambda(MapLocusPage page, List items, int flags) {
        this.page = page;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The list is passed as captured, so changes made to it after construction show up on the
        // next restart.
        this.page.displayLocusDataView(this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
