/*
 * Re-runs one of five composable functions with arguments captured when the object was built, so
 * Compose can call the same UI again when its scope recomposes. Each constructor stores three
 * objects and a changed mask. invoke then takes the Composer, adds bit 0 to the mask, passes it
 * through updateChangedFlags and picks a call by caseId: an ad fragment layout, a history header,
 * an area circle, a friend title bar or a permission dialog. The casts in each branch decide what
 * each slot must hold for that case.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2;
import com.brivono.finder.torres.alert.history.AlertHistoryPage;
import com.brivono.finder.torres.alert.widget.AreaOverlyMarket;
import com.brivono.finder.torres.friend.AddFriendActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import area.delete.BackgroundLocationPermissionDialog;

public final class AlertComposeLambda implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Java picks this overload when the middle argument is statically a Modifier. That Modifier is
     * kept in second, which every Modifier-taking branch reads.
     */
    public AlertComposeLambda(Object first, Modifier modifier, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = modifier;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The second argument is only checked to be a non-null Integer: a wrong type throws
     * ClassCastException and null throws NullPointerException. Its value is ignored, and the
     * stored mask is used instead.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (caseId) {
            case 0:
                // Bit 0 is Compose's force flag. For example, a stored mask of 6 becomes 7 before
                // updateChangedFlags adjusts it for the repeated call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ExpressFragmentViews.AdFragmentLayout((Modifier) second, (Fragment) first, (FragmentManager) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                ((AlertHistoryPage) first).HeadItem(modifier, (AlertHistoryViewModel2) third, composer, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier2 = (Modifier) second;
                ((AreaOverlyMarket) first).AreaCircleBox(modifier2, (AlertAreaModel) third, composer, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier3 = (Modifier) second;
                ((AddFriendActivity) first).TitleView(modifier3, (Function0) third, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Any caseId other than 0 to 3 lands here. The dialog is read from second and the
            // permission state from first, which matches the constructor below that stores its
            // first argument in second.
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                com.google.accompanist.permissions.PermissionState permissions = (com.google.accompanist.permissions.PermissionState) first;
                ((BackgroundLocationPermissionDialog) second).PermissionDialog(permissions, (AlertAreaModel) third, composer, updateChangedFlags5, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fills the same slots as the one above, but its first argument goes into
     * second and its second into first. Java chooses it when the middle argument is not statically
     * a Modifier.
     */
    public AlertComposeLambda(Object second, Object first, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
