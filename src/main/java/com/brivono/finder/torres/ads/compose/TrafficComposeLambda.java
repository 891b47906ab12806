/*
 * Re-runs one of six composable calls with captured arguments when Compose recomposes their scope.
 * The three slots change meaning per caseId: a banner ad fragment view, a police list ad banner,
 * an area leave-location widget, a phone number search button, a traffic title bar, or a
 * background location permission dialog. Every branch adds bit 0 to the stored changed mask,
 * passes it through updateChangedFlags and calls the target.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.AlertAreaViewModel;
import com.brivono.finder.torres.alert.PoliceListPage;
import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.country.page.FindPhoneNumberWidget;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import area.delete.BackgroundLocationPermissionDialog;

public final class TrafficComposeLambda implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Java picks this overload when the middle argument is statically a Modifier and the third a
     * ViewModel. It fills the cases that pair a page object with its view model.
     */
    public TrafficComposeLambda(Object first, Modifier modifier, ViewModel viewModel, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = modifier;
        this.third = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object first = this.first;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (caseId) {
            case 0:
                // The force bit is added; for example, 8 becomes 9 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // A FragmentManager is not a ViewModel, so objects for this case must come from
                // the second constructor, with the Modifier passed first.
                ExpressFragmentViews.BannerFragmentAdView((Modifier) second, (AdLoadState) first, (FragmentManager) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                ((PoliceListPage) first).AdBanner(modifier, (AlertAreaViewModel) this.third, composer, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier2 = (Modifier) second;
                ((AreaMapConfig) first).ConfigLeaveLocationWidget(modifier2, (AlertAreaModel) this.third, composer, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier3 = (Modifier) second;
                ((FindPhoneNumberWidget) first).SearchButton(modifier3, (CountryViewModel) this.third, composer, updateChangedFlags4, 0);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier4 = (Modifier) second;
                ((TrafficFlowPage) first).TitleBar(modifier4, (TrafficFlowViewModel) this.third, composer, updateChangedFlags5, 0);
                return Unit.INSTANCE;
            // Any caseId other than 0 to 4 lands here. The dialog is read from second and the
            // permission state from first.
            default:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                com.google.accompanist.permissions.PermissionState permissions = (com.google.accompanist.permissions.PermissionState) first;
                ((BackgroundLocationPermissionDialog) second).PermissionDialog(permissions, (AlertAreaModel) this.third, composer, updateChangedFlags6, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor stores its first argument in second and its second argument in first. That
     * puts a Modifier or a dialog in second, as case 0 and the default branch expect.
     */
    public TrafficComposeLambda(Object second, Object first, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
