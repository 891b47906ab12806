/*
 * Stores a receiver or state plus two arguments so that Compose can rerun one of seven calls.
 * These are AreaMap.AreaGoogleMap, two country-page pageContent calls, two activity TitleView
 * calls, NotificationDialog and UIStateView. The field that holds the Modifier or state depends on
 * kind, so the cast in each case must match the constructor that built the object.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.country.page.FindPhoneNumberWidget;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel;
import com.brivono.finder.torres.friend.FriendEditActivity;
import com.brivono.finder.torres.notification.NotificationPermissionDialogKt;
import com.brivono.finder.torres.setting.NotificationToolbarActivity;
import com.brivono.finder.torres.ui.state.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.state.UiStateViewKt;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class AlertWidgetLambda implements Function2 {
    /**
     * 0 to 5 select the listed cases in order, and any other value, including 6, falls to
     * UIStateView.
     */
    public final int kind;
    /**
     * Holds the Modifier for kinds 0, 1, 2, 3, 5 and the default, and the first Function0 for kind
     * 4.
     */
    public final Object first;
    /**
     * Holds the receiver object, the MutableState for kind 4, or the UiState for the default
     * branch.
     */
    public final Object target;
    public final Object second;
    public final int changed;

    /**
     * Fixes kind at 6 and stores uiState in target and modifier in first, which is the layout the
     * default branch reads.
     */
    public AlertWidgetLambda(Modifier modifier, UiState uiState, Function0 action, int changed) {
        this.kind = 6;
        this.first = modifier;
        this.target = uiState;
        this.second = action;
        this.changed = changed;
    }

    /**
     * Parameter order is target, first, second, unlike the three-argument form above. Swapping
     * them breaks the casts in invoke.
     */
    public AlertWidgetLambda(Object target, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Object second = this.second;
        Object target = this.target;
        Object first = this.first;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (kind) {
            // Kinds 0, 1 and 2 share one shape: first is the Modifier and second the model or view
            // model handed to the receiver.
            case 0:
                Modifier modifier = (Modifier) first;
                AlertAreaModel alertAreaModel = (AlertAreaModel) second;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaMap) target).AreaGoogleMap(modifier, alertAreaModel, composer, flags, 0);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) first;
                CountryViewModel countryViewModel = (CountryViewModel) second;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((FindPhoneNumberWidget) target).pageContent(modifier2, countryViewModel, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = (Modifier) first;
                SelectCountryCodeViewModel selectCountryCodeViewModel = (SelectCountryCodeViewModel) second;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((SelectCountryCodePage) target).pageContent(modifier3, selectCountryCodeViewModel, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                ProvidableCompositionLocal viewModelLocal = FriendEditActivity.Companion.getLocalViewModel();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier4 = (Modifier) first;
                Function0 action = (Function0) second;
                ((FriendEditActivity) target).TitleView(modifier4, action, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function0 action2 = (Function0) first;
                Function0 action3 = (Function0) second;
                // NotificationDialog is a top-level call, so target holds the MutableState, not a
                // receiver. The two callbacks are passed in first-then-second order, and the
                // trailing 0 marks no defaults.
                NotificationPermissionDialogKt.NotificationDialog((MutableState) target, action2, action3, composer, flags5, 0);
                return Unit.INSTANCE;
            case 5:
                int stable = NotificationToolbarActivity.$stable;
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier5 = (Modifier) first;
                Function0 action4 = (Function0) second;
                ((NotificationToolbarActivity) target).TitleView(modifier5, action4, composer, flags6);
                return Unit.INSTANCE;
            // Here target is the UiState and first the Modifier. For example, kind 6 from the
            // three-argument constructor always arrives here.
            default:
                Modifier modifier6 = (Modifier) first;
                UiState uiState = (UiState) target;
                Function0 action5 = (Function0) second;
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiStateViewKt.UIStateView(modifier6, uiState, action5, composer, flags7, 0);
                return Unit.INSTANCE;
        }
    }
}
