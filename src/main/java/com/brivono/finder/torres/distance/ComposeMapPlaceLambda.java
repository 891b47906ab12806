/*
 * Function2 that re-invokes MapDistanceActivity.MapHeadPortraitMark with the index, count, limit
 * and label captured when it was built. It uses the Composer passed as the first argument.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeMapPlaceLambda implements Function2 {

    public final MapDistanceActivity activity;
    public final int count;
    public final int index;
    public final String label;
    public final Integer limit;
    public final int flags;

    /**
     * The limit stays boxed, so it may be null, and is forwarded as is. The parameter order index,
     * count, limit, label matches the call in invoke, not the order the fields are declared in.
     */
    public ComposeMapPlaceLambda(MapDistanceActivity activity, int index, int count, Integer limit, String label, int flags) {
        this.activity = activity;
        this.index = index;
        this.count = count;
        this.limit = limit;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        activity.MapHeadPortraitMark(index, count, limit, label, composer, changed);
        return Unit.INSTANCE;
    }
}
