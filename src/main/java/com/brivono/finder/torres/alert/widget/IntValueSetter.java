/*
 * A callback that unboxes an Integer and writes it into the static AlertWidgets.day state, so
 * every instance updates the same shared value.
 */
package com.brivono.finder.torres.alert.widget;

import kotlin.Unit;

public final class IntValueSetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        AlertWidgets.day.setIntValue(intValue);
        return Unit.INSTANCE;
    }
}
