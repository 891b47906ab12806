/*
 * Re-invokes the activity's CardView with the captured modifier, flags, header, resource id and
 * click callback, using whatever Composer is passed in at call time.
 */
package com.brivono.finder.torres.process;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class GuideComposableWrapper implements Function2 {
    public final int flags, resId, changedFlags;
    public final String header;
    public final Function0 onClick;
    public final MapLocationGuideActivity activity;
    public final Modifier modifier;
    public GuideComposableWrapper(MapLocationGuideActivity activity, Modifier modifier, int flags, String header, int resId, Function0 onClick, int changedFlags) { this.activity = activity;  this.modifier = modifier; this.flags = flags;   this.header = header;  this.resId = resId;  this.onClick = onClick;   this.changedFlags = changedFlags; }
    /**
     * The second argument is only null-checked through getClass. The changed mask comes from the
     * captured changedFlags with its low bit forced on, passed through updateChangedFlags.
     */
    @Override public Object invoke(Object composerArg, Object changedArg) { Composer composer = (Composer) composerArg; ((Integer) changedArg).getClass(); activity.CardView(modifier, flags, header, resId, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)); return Unit.INSTANCE; }
}
