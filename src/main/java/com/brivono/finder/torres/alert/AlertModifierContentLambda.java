/*
 * Restarts a composable that takes one argument besides the composer, with kind selecting the
 * receiver and method each time Compose reinvokes the scope. Owner and argument are held as Object
 * and cast per branch, so their types must match the chosen kind. Every branch computes its flags
 * the same way from the captured changed value and returns Unit. The second invoke argument is
 * unboxed but not used.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.CameraPositionState;
import com.brivono.finder.torres.alert.history.AlertUserHistoryPage;
import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import dialog.AccessBackgroundDialogKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Recompose callback for composables that take one extra argument.
public final class AlertModifierContentLambda implements Function2 {
    /**
     * Selects the target: 0 AlertAreaPage.center, 1 AlertUserHistoryPage.TitleBarDivider, 2
     * AreaMapConfig.ConfigRemindGroup, 3 CountryPage.SearchResultError, 4
     * MapDistanceActivity.MapButton, 5 ShareSecureCodeActivity.SecureCode, any other value
     * ShowAccessBackgroundDialog.
     */
    public final int kind;
    /**
     * Receiver for kinds 0 to 5; for any other kind it is the MutableState given to
     * ShowAccessBackgroundDialog.
     */
    public final Object owner;
    /**
     * A Modifier for kinds 0 to 2, a CountryViewModel for 3, a CameraPositionState for 4, a String
     * for 5, and a Function0 otherwise.
     */
    public final Object argument;
    /**
     * Changed flags of the call being replayed; they are only read, with bit 0 set, when computing
     * the restart flags.
     */
    public final int changed;

    /**
     * Parameter order is changed, owner, kind, argument, unlike the field order.
     */
    public AlertModifierContentLambda(int changed, Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Object argument = this.argument;
        Object owner = this.owner;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer integer = (Integer) flagsObject;
        switch (kind) {
            case 0: {
                // Unboxing requires the second argument to be a non-null Integer, even though its
                // value is discarded.
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AlertAreaPage) owner).center((Modifier) argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AlertUserHistoryPage) owner).TitleBarDivider((Modifier) argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaMapConfig) owner).ConfigRemindGroup((Modifier) argument, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CountryPage) owner).SearchResultError(null, (CountryViewModel) argument, composer, updateChangedFlags, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapDistanceActivity) owner).MapButton((CameraPositionState) argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ShareSecureCodeActivity) owner).SecureCode((String) argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AccessBackgroundDialogKt.ShowAccessBackgroundDialog((MutableState) owner, (Function0) argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
