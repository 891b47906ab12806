/*
 * Replays ListNumberPicker with the list, index, modifier and two content lambdas captured at
 * construction, using the Composer that Compose supplies. The changed value passed to invoke is
 * unboxed but not used, and the stored mask is forced with its lowest bit and passed on instead.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.AbstractList;

import kotlin.Unit;

public final class ListWrapperComposable implements kotlin.jvm.functions.Function2 {
    public final AbstractList items;
    /**
     * A plain int, so every replay passes the index that was given when this wrapper was built.
     */
    public final int selectedIndex;
    /**
     * Stored as ComposableLambda and cast to Function3 at the call; ListNumberPicker expects a
     * three-argument lambda there.
     */
    public final ComposableLambda body;
    public final kotlin.jvm.functions.Function2 content;
    public final Modifier modifier;
    public final int changedBits;

    /**
     * The content and body arrive fourth and fifth here, and they keep that order as
     * ListNumberPicker's fourth and fifth arguments.
     */
    public ListWrapperComposable(AbstractList abstractList, int selectedIndex, Modifier modifier, kotlin.jvm.functions.Function2 composeFunction2, ComposableLambda composableLambda, int changedBits) {
        this.items = abstractList;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;

        this.content = composeFunction2;
        this.body = composableLambda;
        this.changedBits = changedBits;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AbstractList list = this.items;
        kotlin.jvm.functions.Function2 composeFunction2 = this.content;
        ComposableLambda composableLambda = this.body;
        ListNumberPickerKt.ListNumberPicker(list, this.selectedIndex, this.modifier, composeFunction2, (kotlin.jvm.functions.Function3) composableLambda, composer, updateChanged);
        return Unit.INSTANCE;
    }
}
