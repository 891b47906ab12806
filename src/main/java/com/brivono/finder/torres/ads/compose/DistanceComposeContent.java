/*
 * Holds one captured object and its change flags. By kind, it either draws the banner loading
 * placeholder with that object as its Modifier or recomposes the distance lines of a
 * MapDistanceActivity.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.distance.MapDistanceActivity;

public final class DistanceComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kind 0 selects the loading placeholder; any other value treats owner as a
     * MapDistanceActivity.
     */
    public final int kind;
    public final Object owner;
    public final int flags;

    public DistanceComposeContent(Object owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object owner = this.owner;
        int flags = this.flags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                // Only a null check on the Integer; the flags passed on come from the captured
                // field.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ExpressFragmentViews.AdBannerLoading((Modifier) owner, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((MapDistanceActivity) owner).DistanceLines(composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
