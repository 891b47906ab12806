/*
 * Re-runs one of nine composable calls with arguments captured when the object was built, which
 * lets Compose repeat them on recomposition. The three object slots change meaning per caseId, and
 * the casts in each branch set what they must hold. Examples are an ad scaffold, alert history
 * rows, an area circle, a button, a QR back view, a locus page, the last-alert layout, a UI state
 * view with retry, and a permission dialog. Each branch checks the incoming Integer, adds bit 0 to
 * the stored mask, runs it through updateChangedFlags and calls the target.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.history.AlertUserHistoryPage;
import com.brivono.finder.torres.alert.widget.AreaOverlyMarket;
import com.brivono.finder.torres.composable.ComposableKt;
import com.brivono.finder.torres.database.AlertInfo;
import com.brivono.finder.torres.friend.ScanQRCodeActivity;
import com.brivono.finder.torres.locus.MapLocusActivity;
import com.brivono.finder.torres.locus.MapLocusPage;
import com.brivono.finder.torres.locus.MapLocusViewModel;
import com.brivono.finder.torres.map.MainBottomPage;
import com.brivono.finder.torres.ui.state.UiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import area.delete.BackgroundLocationPermissionDialog;
import ui.state.UiStateViewKt;

public final class MapComposeLambda implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The Modifier goes into second and the Function0 into third. This shape fits the cases that
     * read second as a Modifier and third as an action, such as the button, the back view and the
     * retry state view.
     */
    public MapComposeLambda(Modifier modifier, Object first, Function0 third, int changed, int caseId) {
        this.caseId = caseId;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * caseId is fixed at 6, so these objects always take the last-alert branch. The alert is
     * stored in third and the Modifier in second, which is where case 6 reads them.
     */
    public MapComposeLambda(MainBottomPage mainBottomPage, AlertInfo alertInfo, Modifier modifier, int changed) {
        this.caseId = 6;
        this.first = mainBottomPage;
        this.third = alertInfo;
        this.second = modifier;
        this.changed = changed;
    }

    /**
     * This general constructor keeps the arguments in declared order, so the caller must match the
     * slot layout of the chosen case.
     */
    public MapComposeLambda(Object first, Object second, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Unmatched caseIds, including 8 and any larger or negative value, go to default.
        switch (caseId) {
            case 0:
                // Only a type and null check; the Compose-supplied value is discarded.
                num.getClass();
                // The force bit is added; for example, a mask of 2 becomes 3 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                Function2 composeFunction2 = (Function2) third;
                ExpressViewKt.ExpressAdViewScaffold((AdLoadStateHolder) first, modifier, composeFunction2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AlertInfo alertInfo = (AlertInfo) third;
                ((AlertUserHistoryPage) first).PoliceItem((Modifier) second, alertInfo, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier2 = (Modifier) second;
                ((AreaOverlyMarket) first).AreaCircleBox(modifier2, (AlertAreaModel) third, composer, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // For this case first holds the button text and not an object, unlike the other
                // branches.
                String str = (String) first;
                Function0 action = (Function0) third;
                ComposableKt.CommonButton((Modifier) second, str, action, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier3 = (Modifier) second;
                ((ScanQRCodeActivity) first).BackView(modifier3, (Function0) third, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapLocusPage) first).contentWidget((MapLocusViewModel) second, (MapLocusActivity) third, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                // Unboxing also throws on null, so it has the same effect as the getClass checks
                // in the other branches.
                num.intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AlertInfo alertInfo2 = (AlertInfo) third;
                ((MainBottomPage) first).DisplayLastAlertLayout(alertInfo2, (Modifier) second, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiState uiState = (UiState) first;
                // This retry action is passed through to the state view without being run here.
                Function0 retryAction = (Function0) third;
                UiStateViewKt.UIStateView((Modifier) second, uiState, retryAction, composer, updateChangedFlags8, 0);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Unlike the similar branch in other classes, here the permission state sits in
                // second and the dialog in first.
                com.google.accompanist.permissions.PermissionState permissions = (com.google.accompanist.permissions.PermissionState) second;
                ((BackgroundLocationPermissionDialog) first).PermissionDialog(permissions, (AlertAreaModel) third, composer, updateChangedFlags9, 0);
                return Unit.INSTANCE;
        }
    }
}
