/*
 * Restarts one of three composables that each take a single data value, with kind choosing which
 * one when Compose reinvokes the recompose scope. Owner and data are stored untyped and cast only
 * inside invoke. A mismatch between kind and their runtime types therefore shows up as a
 * ClassCastException at recomposition, not at construction.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.map.MainContentPage;
import dialog.AccessBackgroundDialogKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import model.GuideStep;
import kotlin.Unit;

/**
 * Recompose callback for composables taking one data value: 0 AlertAreaPage.permissionContent, 1
 * MainContentPage.AddMarkerLayout, any other kind ShowAccessBackgroundDialog.
 */
public final class AlertDataContentLambda implements Function2 {
    public final int kind;
    /**
     * Receiver page for kinds 0 and 1; for any other kind it is the MutableState passed to the
     * dialog.
     */
    public final Object changedOwner;
    /**
     * An AlertAreaModel, a GuideStep or a Function0, depending on kind.
     */
    public final Object data;
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first and kind third.
     */
    public AlertDataContentLambda(int changed, Object changedOwner, int kind, Object data) {
        this.kind = kind;
        this.changedOwner = changedOwner;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer integer = (Integer) flagsObject;
        switch (kind) {
            case 0: {
                integer.intValue();
                // ORing in 1 sets bit 0 of the changed flags before updateChangedFlags adjusts
                // them, so the restarted call is treated as forced.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AlertAreaPage) changedOwner).permissionContent((AlertAreaModel) data, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MainContentPage) changedOwner).AddMarkerLayout((GuideStep) data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AccessBackgroundDialogKt.ShowAccessBackgroundDialog((MutableState) changedOwner, (Function0) data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
