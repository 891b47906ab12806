/*
 * Replays AlertWidgets.DatePickerColumn with the modifier, list, selected-index state and
 * selection callback captured from an earlier call, using the Composer that Compose supplies. The
 * changed value passed to invoke is unboxed but not used, and the stored mask drives the call.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.AbstractList;

import kotlin.Unit;

public final class AlertListWrapper implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * The same instance is passed on every replay, so any value written to it is seen by the next
     * call.
     */
    public final MutableIntState selectedIndexState;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final AbstractList items;
    public final int changedBits;

    /**
     * The constructor takes the list before the state, while DatePickerColumn receives them in the
     * same order: list, then state, then callback.
     */
    public AlertListWrapper(Modifier modifier, AbstractList abstractList, MutableIntState mutableIntState, kotlin.jvm.functions.Function1 onSelect, int changedBits) {
        this.modifier = modifier;
        this.items = abstractList;
        this.selectedIndexState = mutableIntState;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit marks the call as forced, so DatePickerColumn runs its body
        // instead of skipping.
        int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AbstractList list = this.items;
        MutableIntState state = this.selectedIndexState;
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        AlertWidgets.DatePickerColumn(this.modifier, list, state, onSelect, composer, updateChanged);
        return Unit.INSTANCE;
    }
}
